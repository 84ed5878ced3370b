/*
 * Starts a recording Launcher on a new Stage with a chosen WindowStyle and checks the framed
 * window it builds. start and center are also used by the other launcher tests.
 */
package com.welriren.gui.base.launcher;

import static com.welriren.gui.base.FxTest.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welriren.gui.base.controller.BaseController;
import com.welriren.gui.base.controller.OutBorderController;
import com.welriren.gui.base.example.ExamplePage;
import com.welriren.gui.base.style.WindowStyle;
import com.welriren.gui.base.util.FXMLLoaderTool;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.junit.jupiter.api.Test;

class LauncherTest {

	/**
	 * 测试用启动器，记录loadSource与getRoot的调用顺序
	 */
	static class Launcher extends BaseLauncher {
		/**
		 * Records hook names in call order; the test expects loadSource before getRoot.
		 */
		final List<String> calls = new ArrayList<>();

		@Override
		protected void loadSource() {
			calls.add("loadSource");
		}

		@Override
		protected BaseController getRoot() {
			calls.add("getRoot");
			return FXMLLoaderTool.load(ExamplePage.class);
		}

		@Override
		protected String getTitle() {
			return "测试";
		}
	}

	/**
	 * 以给定窗口样式在新Stage上启动
	 */
	static Stage start(Launcher launcher, WindowStyle style) throws Exception {
		return fx(() -> {
			// The style is passed through a static setter, so every start sets it first and does
			// not rely on an earlier test's choice.
			BaseLauncher.setWindowStyle(style);
			Stage stage = new Stage();
			launcher.start(stage);
			return stage;
		});
	}

	static Node center(Stage stage) {
		// In the framed style, the page sits in the center of the BorderPane with id bpRoot inside
		// the frame.
		return ((BorderPane) stage.getScene().lookup("#bpRoot")).getCenter();
	}

	@Test
	void startShowsRootPageInWindowFrame() throws Exception {
		Launcher launcher = new Launcher();
		Stage stage = start(launcher, WindowStyle.WINDOW_MNT);
		fx(() -> {
			assertTrue(stage.isShowing());
			// WINDOW_MNT draws its own frame, so the stage is undecorated and the scene root is
			// the frame controller.
			assertEquals(StageStyle.UNDECORATED, stage.getStyle());
			assertTrue(stage.getScene().getRoot() instanceof OutBorderController);
			Node root = center(stage);
			assertTrue(root instanceof ExamplePage);
			assertEquals("测试", ((Label) stage.getScene().lookup("#lblTitle")).getText());
			assertEquals(List.of("loadSource", "getRoot"), launcher.calls);
			// 根页面是页面记录的第一项
			assertEquals(0, PageController.getCurrIndex());
			// Going to a new page and then back restores the same root instance in the frame's
			// center, not a fresh load.
			PageController.to(ExamplePage.class);
			PageController.back();
			assertSame(root, center(stage));
			return null;
		});
	}
}
