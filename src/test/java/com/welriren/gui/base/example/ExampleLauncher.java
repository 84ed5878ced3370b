/*
 * main hands control to the JavaFX launch cycle. BaseLauncher then asks getRoot for the first page
 * and getTitle for the window caption.
 */
package com.welriren.gui.base.example;

import com.welriren.gui.base.controller.BaseController;
import com.welriren.gui.base.launcher.BaseLauncher;
import com.welriren.gui.base.util.FXMLLoaderTool;

/**
 * 示例：继承BaseLauncher，在带标题栏的外框窗口中打开根页面
 *
 */
public class ExampleLauncher extends BaseLauncher {

	@Override
	protected BaseController getRoot() {
		// FXMLLoaderTool creates the page and loads its view in one call.
		return FXMLLoaderTool.load(ExamplePage.class);
	}

	@Override
	protected String getTitle() {
		return "示例";
	}

	public static void main(String[] args) {
		launch(args);
	}
}
