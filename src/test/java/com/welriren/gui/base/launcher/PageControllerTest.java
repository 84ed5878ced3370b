/*
 * Walks PageController history in the default window style, where each page replaces the scene
 * root. Two to calls push entries 1 and 2. Extra back and forward calls past either end leave the
 * index at 0 or 2.
 */
package com.welriren.gui.base.launcher;

import static com.welriren.gui.base.FxTest.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.welriren.gui.base.example.ExamplePage;
import com.welriren.gui.base.style.WindowStyle;

import javafx.scene.Parent;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

class PageControllerTest {

	@Test
	void backAndForwardStayInsideHistory() throws Exception {
		Stage stage = LauncherTest.start(new LauncherTest.Launcher(), WindowStyle.WINDOW_DEFAULT);
		fx(() -> {
			Parent root = stage.getScene().getRoot();
			// Each to loads a new ExamplePage instance, so a and b are different objects.
			PageController.to(ExamplePage.class);
			Parent a = stage.getScene().getRoot();
			assertEquals(1, PageController.getCurrIndex());
			PageController.to(ExamplePage.class);
			Parent b = stage.getScene().getRoot();
			assertEquals(2, PageController.getCurrIndex());
			assertNotSame(a, b);

			PageController.back();
			assertSame(a, stage.getScene().getRoot());
			PageController.back();
			// The second back reaches index 0; the third has no earlier entry, so the root page
			// stays shown.
			PageController.back();
			assertSame(root, stage.getScene().getRoot());
			assertEquals(0, PageController.getCurrIndex());

			PageController.forward();
			assertSame(a, stage.getScene().getRoot());
			PageController.forward();
			// At the last entry, a further forward stays on b.
			PageController.forward();
			assertSame(b, stage.getScene().getRoot());
			assertEquals(2, PageController.getCurrIndex());
			return null;
		});
	}
}
