/*
 * Loading-message node tied to the stage it is shown on; show blocks its caller until close is
 * called on that same stage.
 */
package com.welriren.gui.base.contorls.view;

import com.welriren.gui.base.controller.BaseController;
import com.welriren.gui.base.util.FXMLLoaderTool;

import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.stage.Stage;

/**
 *
 * <Pre>
 *
 * 正在读取提示框
 *
 * </Pre>
 * 
 */
public class SimpleLoadingDialogController extends BaseController {

	private final Stage parentStage;

	@FXML
	private Label lblTitle;

	@FXML
	private Label lblContent;

	public SimpleLoadingDialogController(Stage parentStage) {
		FXMLLoaderTool.load(this);
		this.parentStage = parentStage;
	}

	public void setContent(String content) {
		this.lblContent.setText(content);
	}

	public void show() {
		// showAndWait does not return until close runs, so close has to be triggered from another
		// handler.
		this.parentStage.showAndWait();
	}

	public void close() {
		this.parentStage.close();
	}
}
