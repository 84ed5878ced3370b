/*
 * Tests how WindowStyle changes what BaseLauncher shows. DEFAULT and MULTI set the page directly
 * as the scene root and put the title on the stage, and MULTI also opens each new page in its own
 * stage. MNT's title bar is tested with synthetic mouse events fired straight at its nodes to
 * minimise, toggle full screen and drag.
 */
package com.welriren.gui.base.launcher;

import static com.welriren.gui.base.FxTest.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welriren.gui.base.example.ExamplePage;
import com.welriren.gui.base.style.WindowStyle;

import java.util.List;

import javafx.event.Event;
import javafx.event.EventType;
import javafx.scene.Node;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.Test;

class WindowStyleTest {

	@Test
	void defaultAndMultiPutRootPageOnStage() throws Exception {
		// After the loop this holds the stage started with WINDOW_MULTI, which the check below
		// uses.
		Stage stage = null;
		for (WindowStyle style : List.of(WindowStyle.WINDOW_DEFAULT, WindowStyle.WINDOW_MULTI)) {
			stage = LauncherTest.start(new LauncherTest.Launcher(), style);
			Stage shown = stage;
			fx(() -> {
				assertTrue(shown.getScene().getRoot() instanceof ExamplePage);
				assertEquals("测试", shown.getTitle());
				return null;
			});
		}
		Stage main = stage;
		fx(() -> {
			// WINDOW_MULTI：新页面在自己的窗口中打开
			PageController.to(ExamplePage.class);
			List<Window> windows = Window.getWindows();
			// Takes the last entry of Window.getWindows as the window just opened for the page.
			Stage page = (Stage) windows.get(windows.size() - 1);
			assertNotSame(main, page);
			assertTrue(page.isShowing() && main.isShowing());
			assertTrue(page.getScene().getRoot() instanceof ExamplePage);
			assertEquals("测试", page.getTitle());
			return null;
		});
	}

	private static void mouse(Node node, EventType<MouseEvent> type, double screenX, double screenY, int clicks) {
		// Builds a primary-button event at the given screen point with primaryButtonDown set.
		// Local coordinates are zero because only screen coordinates matter for these checks.
		Event.fireEvent(node, new MouseEvent(type, 0, 0, screenX, screenY, MouseButton.PRIMARY, clicks, false, false,
				false, false, true, false, false, false, false, false, null));
	}

	@Test
	void titleBarIconifiesTogglesFullScreenAndDrags() throws Exception {
		Stage stage = LauncherTest.start(new LauncherTest.Launcher(), WindowStyle.WINDOW_MNT);
		fx(() -> {
			Node min = stage.getScene().lookup("#lblMin");
			Node max = stage.getScene().lookup("#maximization-icon");
			Node title = stage.getScene().lookup("#lblTitle");
			mouse(min, MouseEvent.MOUSE_CLICKED, 0, 0, 1);
			assertTrue(stage.isIconified());
			stage.setIconified(false);

			// Clicking the max icon enters full screen and switches the icon's id, which also
			// changes the CSS rule that styles it.
			mouse(max, MouseEvent.MOUSE_CLICKED, 0, 0, 1);
			assertTrue(stage.isFullScreen());
			assertEquals("maximization-conver-icon", max.getId());
			// A single click on the title leaves full screen on; only a double click (clickCount
			// 2) leaves it.
			mouse(title, MouseEvent.MOUSE_CLICKED, 0, 0, 1);
			assertTrue(stage.isFullScreen());
			mouse(title, MouseEvent.MOUSE_CLICKED, 0, 0, 2);
			assertFalse(stage.isFullScreen());
			assertEquals("maximization-icon", max.getId());

			double x = stage.getX();
			double y = stage.getY();
			// Pressing at (100, 100) and dragging to (130, 120) moves the stage by the screen
			// delta: 30 right and 20 down.
			mouse(title, MouseEvent.MOUSE_PRESSED, 100, 100, 1);
			mouse(title, MouseEvent.MOUSE_DRAGGED, 130, 120, 1);
			mouse(title, MouseEvent.MOUSE_RELEASED, 130, 120, 1);
			assertEquals(x + 30, stage.getX());
			assertEquals(y + 20, stage.getY());

			// 全屏时拖拽不移动窗口
			mouse(max, MouseEvent.MOUSE_CLICKED, 0, 0, 1);
			mouse(title, MouseEvent.MOUSE_PRESSED, 100, 100, 1);
			mouse(title, MouseEvent.MOUSE_DRAGGED, 150, 150, 1);
			assertEquals(x + 30, stage.getX());
			return null;
		});
	}
}
