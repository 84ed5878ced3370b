/*
 * Confirm dialog node that loads its own FXML layout through FXMLLoaderTool. Its OK and NO
 * handlers each call the matching DialogExecuter method and then close the stage passed in.
 */
package com.welriren.gui.base.contorls.view;

import com.welriren.gui.base.contorls.executer.DialogExecuter;
import com.welriren.gui.base.controller.BaseController;
import com.welriren.gui.base.util.FXMLLoaderTool;

import javafx.event.ActionEvent;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.stage.Stage;

/**
 *
 * <Pre>
 * 直接构建好的dialog对象，请勿直接使用
 *
 * </Pre>
 * 
 */
public class SimpleDialogController extends BaseController {

	@FXML
	private Label lblTitle;
	@FXML
	private Label lblContent;

	private DialogExecuter executer;
	private Stage parentStage;

	public SimpleDialogController(DialogExecuter executer, Stage parentStage) {
		// The layout is loaded before setTitle or setContent touch the @FXML labels.
		FXMLLoaderTool.load(this);
		this.executer = executer;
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
	private void processNO(ActionEvent event) {
		// The callback runs before the stage closes, so the caller's showAndWait returns only
		// after the callback finishes.
		this.executer.processCancel();
		this.parentStage.close();
	}

	@FXML
	private void processOK(ActionEvent event) {
		this.executer.processConfirm();
		this.parentStage.close();
	}

}
