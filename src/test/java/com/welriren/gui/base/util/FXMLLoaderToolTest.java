/*
 * Tests that FXMLLoaderTool, given either a page class or an instance, loads the page's FXML into
 * that page, injects FXML fields before calling init, and makes the view's nodes children of the
 * page.
 */
package com.welriren.gui.base.util;

import static com.welriren.gui.base.FxTest.fx;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welriren.gui.base.controller.BaseController;

import javafx.fxml.FXML;
import javafx.scene.control.Label;

import org.junit.jupiter.api.Test;

class FXMLLoaderToolTest {

	/**
	 * 视图为res/ToolPage.fxml，init时记录字段是否已注入
	 */
	public static class ToolPage extends BaseController {
		@FXML
		private Label label;
		/**
		 * Set in init to record whether label was already injected; false would mean init ran
		 * before the FXML was loaded.
		 */
		private boolean injectedAtInit;

		@Override
		public void init() {
			injectedAtInit = label != null;
		}
	}

	@Test
	void loadInjectsFieldsThenCallsInit() throws Exception {
		fx(() -> {
			// Both overloads must produce an equally prepared page.
			for (ToolPage page : new ToolPage[] { FXMLLoaderTool.load(ToolPage.class), FXMLLoaderTool.load(new ToolPage()) }) {
				assertTrue(page.injectedAtInit);
				assertEquals("页面", page.label.getText());
				assertTrue(page.getChildren().contains(page.label));
			}
			return null;
		});
	}
}
