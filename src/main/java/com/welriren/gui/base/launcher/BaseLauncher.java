/*
 * JavaFX entry point for subclasses. start stores the stage for controllers and notifications,
 * runs loadSource, and registers getRoot's controller as the first page of the history. It then
 * builds the window through the static WindowStyle and shows and centers it. Closing the window
 * ends JavaFX and the JVM. The style is static and read in start, so setWindowStyle must be called
 * before start runs.
 */
package com.welriren.gui.base.launcher;

import com.welriren.gui.base.controller.BaseController;
import com.welriren.gui.base.logger.TipDialogLogger;
import com.welriren.gui.base.style.WindowStyle;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.event.EventHandler;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

public abstract class BaseLauncher extends Application {
	private static WindowStyle windowStyle = WindowStyle.WINDOW_MNT;

	public void start(Stage stage) throws Exception {
		BaseController.setStage(stage);
		TipDialogLogger.init(stage);
		loadSource();
		BaseController root = getRoot();
		PageController.addIndexController(root);
		windowStyle.buildStageByStyle(stage, root);
		windowStyle.setTitle(getTitle());
		stage.show();
		stage.centerOnScreen();

		// 关闭窗口时退出进程
		stage.setOnCloseRequest(new EventHandler<WindowEvent>() {
			@Override
			public void handle(WindowEvent event) {
				Platform.exit();
				System.exit(0);
			}
		});
	}

	/**
	 * 加载资源
	 */
	protected void loadSource() {
	}

	/**
	 * 设置窗口样式
	 * 
	 */
	protected static void setWindowStyle(WindowStyle style) {
		windowStyle = style;
	}

	/**
	 * 窗口标题
	 * 
	 * @return
	 */
	protected String getTitle() {
		return "MNT";
	}

	protected abstract BaseController getRoot();

	static void setRoot(BaseController root) {
		windowStyle.setRoot(root);
	}
}
