/*
 * Tests FXMLHelper loading an FXML view into a given root with this test as controller. load(root,
 * controller) finds a .fxml file named after the root class, next to that class. The four-argument
 * form takes a map and an explicit URL. A root class with no matching file fails, and the message
 * names the file it expected.
 */
package com.welriren.gui.base.consult;

import static com.welriren.gui.base.FxTest.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;

import org.junit.jupiter.api.Test;

class FXMLHelperTest {

	/**
	 * 视图为同目录下的HelperRoot.fxml
	 */
	public static class HelperRoot extends VBox {
	}

	/**
	 * Injected by each load below because this test instance is the controller; each load replaces
	 * it.
	 */
	@FXML
	private Label label;

	@Test
	void loadFindsFxmlBesideRootClass() throws Exception {
		fx(() -> {
			HelperRoot root = new HelperRoot();
			FXMLHelper.load(root, this);
			// The loaded label ends up as a child of the root that was passed in.
			assertSame(root, label.getParent());

			// The map supplies the greeting value that Greeting.fxml puts into the label.
			FXMLHelper.load(new HelperRoot(), this, Map.of("greeting", "你好"), getClass().getResource("Greeting.fxml"));
			assertEquals("你好", label.getText());

			RuntimeException missing = assertThrows(RuntimeException.class, () -> FXMLHelper.load(new Pane(), this));
			// No Pane.fxml exists next to Pane, so the failure names that file.
			assertTrue(missing.getMessage().contains("Pane.fxml"));
			return null;
		});
	}
}
