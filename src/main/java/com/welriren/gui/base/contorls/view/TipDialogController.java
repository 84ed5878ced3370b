/*
 * Tip dialog node that loads its FXML layout, fills the title and content labels, and closes its
 * stage when the enter action fires.
 */
package com.welriren.gui.base.contorls.view;

import com.welriren.gui.base.controller.BaseController;
import com.welriren.gui.base.util.FXMLLoaderTool;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.stage.Stage;

/**
 *
 * <Pre>
 *
 * 提示框
 *
 * </Pre>
 * 
 */
public class TipDialogController extends BaseController {

	private final Stage parentStage;

	@FXML
	private Label lblContent;
	@FXML
	private Label lblTitle;

	public TipDialogController(Stage parentStage) {
		// Loading comes first so the @FXML labels are set before the setters use them.
		FXMLLoaderTool.load(this);
		this.parentStage = parentStage;
	}

	/**
	 * 设置标题
	 * 
	 */
	public final void setTitle(String title) {
		lblTitle.setText(title);
	}

	/**
	 * 设置正文
	 * 
	 */
	public final void setContent(String content) {
		lblContent.setText(content);
	}

	@FXML
	private void processEnter(ActionEvent event) {
		// Closing the stage lets the showAndWait in showTipDialog return.
		parentStage.close();
	}
}
