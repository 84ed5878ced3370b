/*
 * Opens each SimpleControlsFactory dialog on the FX thread without waiting, then finds its window
 * by the controller class at the scene root. It checks the labels by id and presses a button by
 * its caption. Dialogs are opened through later rather than fx, so the test thread stays free to
 * find and close them.
 */
package com.welriren.gui.base.contorls;

import static com.welriren.gui.base.FxTest.fx;
import static com.welriren.gui.base.FxTest.later;
import static com.welriren.gui.base.FxTest.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.welriren.gui.base.contorls.executer.DialogExecuter;
import com.welriren.gui.base.contorls.view.SimpleDialogController;
import com.welriren.gui.base.contorls.view.SimpleLoadingDialogController;
import com.welriren.gui.base.contorls.view.TipDialogController;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.stage.Window;

import org.junit.jupiter.api.Test;

class SimpleControlsFactoryTest {

	/**
	 * The dialog's scene root is its controller, so matching on the class finds the right window.
	 */
	private static Window dialog(Class<?> controllerType) throws Exception {
		return window(w -> controllerType.isInstance(w.getScene().getRoot()));
	}

	private static String text(Window dialog, String id) {
		// A missing id makes lookup return null, so getText throws.
		return ((Label) dialog.getScene().lookup("#" + id)).getText();
	}

	private static void press(Window dialog, String buttonText) {
		// Buttons are told apart by their captions; get throws when no caption matches.
		dialog.getScene().getRoot().lookupAll(".button").stream().map(Button.class::cast)
				.filter(b -> b.getText().equals(buttonText)).findFirst().get().fire();
	}

	@Test
	void confirmDialogRunsExecuterAndCloses() throws Exception {
		List<String> calls = new ArrayList<>();
		DialogExecuter executer = new DialogExecuter() {
			@Override
			public void processConfirm() {
				calls.add("confirm");
			}

			@Override
			public void processCancel() {
				calls.add("cancel");
			}
		};
		// The first pass presses confirm and the second presses cancel, each on a newly opened
		// dialog, so calls gets one entry per pass, in that order.
		for (String buttonText : List.of("确定", "取消")) {
			later(() -> SimpleControlsFactory.showConfirmDialog("标题", "正文", executer));
			Window dialog = dialog(SimpleDialogController.class);
			fx(() -> {
				assertEquals("标题", text(dialog, "lblTitle"));
				assertEquals("正文", text(dialog, "lblContent"));
				press(dialog, buttonText);
				// Either button closes the dialog as soon as it is pressed.
				assertFalse(dialog.isShowing());
				return null;
			});
		}
		assertEquals(List.of("confirm", "cancel"), calls);
	}

	@Test
	void tipDialogShowsTextAndCloses() throws Exception {
		later(() -> SimpleControlsFactory.showTipDialog("提示", "已保存"));
		Window dialog = dialog(TipDialogController.class);
		fx(() -> {
			assertEquals("提示", text(dialog, "lblTitle"));
			assertEquals("已保存", text(dialog, "lblContent"));
			press(dialog, "确定");
			assertFalse(dialog.isShowing());
			return null;
		});
	}

	@Test
	void loadingDialogShowsWhileWaitingUntilClosed() throws Exception {
		// createLoadingDialog only builds the dialog; show is queued separately, so the test
		// thread can look for its window.
		SimpleLoadingDialogController loading = fx(() -> SimpleControlsFactory.createLoadingDialog("读取中"));
		later(loading::show);
		Window dialog = dialog(SimpleLoadingDialogController.class);
		fx(() -> {
			assertEquals("读取中", text(dialog, "lblContent"));
			loading.close();
			assertFalse(dialog.isShowing());
			return null;
		});
	}
}
