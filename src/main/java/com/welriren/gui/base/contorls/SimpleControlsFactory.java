/*
 * Static helpers that open small modal dialogs. Each helper builds an application-modal Stage and
 * places the dialog's controller node in a new Scene on it. The confirm and tip dialogs are shown
 * at once and block until closed. The loading dialog is returned unshown, and the caller shows and
 * closes it.
 */
package com.welriren.gui.base.contorls;

import com.welriren.gui.base.contorls.executer.DialogExecuter;
import com.welriren.gui.base.contorls.view.SimpleDialogController;
import com.welriren.gui.base.contorls.view.SimpleLoadingDialogController;
import com.welriren.gui.base.contorls.view.TipDialogController;

import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 *
 * <Pre>
 * JavaFx封装的常用控件定义
 *
 * 请勿直接实例化，使用各提供方法进行创建
 *
 * </Pre>
 *
 */
public abstract class SimpleControlsFactory {

	/**
	 * Protected constructor; the class is abstract and is used through its static methods.
	 */
	protected SimpleControlsFactory() {
	}

	/**
	 * 显示确认框并等待关闭，确认执行{@link DialogExecuter#processConfirm()}，取消执行{@link DialogExecuter#processCancel()}
	 *
	 * @param title
	 * @param content
	 * @param executer
	 */
	public static void showConfirmDialog(String title, String content, DialogExecuter executer) {
		Stage stage = createDialogStage();
		SimpleDialogController controller = new SimpleDialogController(executer, stage);
		controller.setTitle(title);
		controller.setContent(content);
		stage.setScene(new Scene(controller));
		// showAndWait blocks until the stage closes; when it is closed by the OK or NO button, the
		// executer callback has already run by the time this returns.
		stage.showAndWait();
	}

	/**
	 * 显示提示框并等待关闭
	 *
	 * @param title
	 * @param content
	 */
	public static void showTipDialog(String title, String content) {
		Stage stage = createDialogStage();
		TipDialogController controller = new TipDialogController(stage);
		controller.setTitle(title);
		controller.setContent(content);
		stage.setScene(new Scene(controller));
		stage.showAndWait();
	}

	/**
	 * 创建加载框（未显示），由调用者调用show()显示并等待，之后调用close()关闭
	 *
	 * @param content
	 * @return
	 */
	public static SimpleLoadingDialogController createLoadingDialog(String content) {
		Stage stage = createDialogStage();
		SimpleLoadingDialogController controller = new SimpleLoadingDialogController(stage);
		controller.setContent(content);
		stage.setScene(new Scene(controller));
		// The stage is not shown here, and the controller's show blocks with showAndWait, so close
		// has to be called from some other event handler.
		return controller;
	}

	/**
	 * 对话框自己的模态窗口
	 */
	private static Stage createDialogStage() {
		Stage stage = new Stage();
		// APPLICATION_MODAL blocks input to every other window of the application while the dialog
		// is open.
		stage.initModality(Modality.APPLICATION_MODAL);
		return stage;
	}
}
