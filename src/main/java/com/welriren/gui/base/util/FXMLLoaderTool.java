/*
 * Loads an FXML file into a given controller instance and then calls its init hook. The
 * class-based and instance-based overloads resolve the file by the class's simple name under res/
 * next to the class, then delegate to the URL overload.
 */
package com.welriren.gui.base.util;

import com.welriren.gui.base.controller.BaseController;

import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXMLLoader;

public class FXMLLoaderTool<C extends BaseController> {
	/**
	 * 默认资源文件路径
	 */
	private static final String RES_DEFALUR_PATH = "res/";

	private FXMLLoaderTool() {

	}

	/** load
	 * @param controller
	 * @return
	 */
	public final static <C extends BaseController> C load(C controller, URL fxmlFileUrl, ResourceBundle i18nBUNDLE) {
		FXMLLoader loader = new FXMLLoader(fxmlFileUrl);
		loader.setController(controller);
		// The controller is also the FXML root, so the file must declare its root with fx:root.
		loader.setRoot(controller);
		try {
			loader.load();
			// init runs only after a successful load; a failed load throws.
			controller.init();
		} catch (IOException e) {
			throw new RuntimeException("加载资源[" + fxmlFileUrl + "]出现异常.", e);
		}
		return controller;
	}

	public final static <C extends BaseController> C load(Class<C> c) {
		C controller = null;
		try {
			// If instantiation fails, the trace is printed and controller stays null, so the
			// following getClass call throws NullPointerException.
			controller = c.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			// TODO 日志
			e.printStackTrace();
		}
		// For OutBorderController this resolves res/OutBorderController.fxml relative to that
		// class's package.
		return load(controller,
				controller.getClass().getResource(RES_DEFALUR_PATH + controller.getClass().getSimpleName() + ".fxml"),
				null);
	}

	/**
	 * 加载与控制器同名的fxml文件
	 * 
	 * @param baseController
	 * @return
	 */
	public final static <C extends BaseController> C load(C baseController) {
		return load(baseController, baseController.getClass()
				.getResource(RES_DEFALUR_PATH + baseController.getClass().getSimpleName() + ".fxml"), null);
	}
}
