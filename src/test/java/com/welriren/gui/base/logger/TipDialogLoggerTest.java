/*
 * Tests TipDialogLogger popups. Before init with a window, a notice throws. After init, each level
 * shows a popup with its own heading and the message. After IsUseSatge(true), notices are owned by
 * the stage. notice polls until a showing PopupWindow's labels contain both strings.
 */
package com.welriren.gui.base.logger;

import static com.welriren.gui.base.FxTest.fx;
import static com.welriren.gui.base.FxTest.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.stream.Collectors;

import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.VBox;
import javafx.stage.PopupWindow;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.Test;

class TipDialogLoggerTest {

	/**
	 * Collects every label's text in the popup, so the heading and the message may sit in separate
	 * labels.
	 */
	private static Window notice(String title, String message) throws Exception {
		return window(w -> w instanceof PopupWindow && w.getScene().getRoot().lookupAll(".label").stream()
				.map(label -> ((Label) label).getText()).collect(Collectors.toList()).containsAll(List.of(title, message)));
	}

	@Test
	void noticesShowTitleAndMessageAfterInit() throws Exception {
		// init(null) puts the logger back into its uninitialised state, whatever earlier tests
		// set.
		TipDialogLogger.init(null);
		NullPointerException notInit = assertThrows(NullPointerException.class, () -> TipDialogLogger.warning("消息"));
		assertEquals("you need init TipDialogLogger", notInit.getMessage());

		Stage stage = fx(() -> {
			Stage shown = new Stage();
			shown.setScene(new Scene(new VBox(), 400, 300));
			shown.show();
			TipDialogLogger.init(shown);
			TipDialogLogger.error("错误消息");
			TipDialogLogger.warning("警告消息");
			TipDialogLogger.debug("调试消息");
			TipDialogLogger.successed("成功消息");
			return shown;
		});
		// Each notice is searched for separately, so the four popups may be shown in any order or
		// at the same time.
		notice("错误！", "错误消息");
		notice("警告！", "警告消息");
		notice("调试！", "调试消息");
		notice("成功！", "成功消息");

		fx(() -> {
			TipDialogLogger.IsUseSatge(true);
			TipDialogLogger.setDirection(Pos.BOTTOM_LEFT);
			// For an exception, the popup shows the exception's message.
			TipDialogLogger.error(new Exception("异常消息"));
			return null;
		});
		// With IsUseSatge(true), the popup's owner is the stage given to init.
		assertEquals(stage, ((PopupWindow) notice("错误！", "异常消息")).getOwnerWindow());
	}
}
