/*
 * Shows short ControlsFX notifications for error, success, debug and warning messages. The
 * overloads without a Stage use the stage stored by init, so init must run first, or checkInit
 * throws NullPointerException. Each popup hides itself after three seconds at the position set by
 * setDirection, top right by default. It gets the stage as its owner only when IsUseSatge(true)
 * was called.
 */
package com.welriren.gui.base.logger;

import javafx.geometry.Pos;
import javafx.stage.Stage;
import javafx.util.Duration;

import org.controlsfx.control.Notifications;

public class TipDialogLogger {
	private static Stage stage;
	private static Pos defaultPos = Pos.TOP_RIGHT;
	private static boolean isStage = false;

	protected TipDialogLogger() {

	}

	public final static void init(Stage stage) {
		TipDialogLogger.stage = stage;
	}

	public final static void IsUseSatge(boolean isStage) {
		TipDialogLogger.isStage = isStage;
	}

	public final static void setDirection(Pos pos) {
		TipDialogLogger.defaultPos = pos;
	}

	public static void error(String message) {
		error(stage, message);
	}

	public static void debug(String message) {
		debug(stage, message);
	}

	public static void warning(String message) {
		warning(stage, message);
	}

	public static void error(Exception exception) {
		error(stage, exception);
	}

	public static void successed(String message) {
		successed(stage, message);
	}

	public static void error(Stage stage, String message) {
		checkInit(stage);
		showNotification(stage, "错误！", message, TipType.ERROR);
	}

	public static void successed(Stage stage, String message) {
		checkInit(stage);
		showNotification(stage, "成功！", message, TipType.SUCCESED);
	}

	public static void debug(Stage stage, String message) {
		checkInit(stage);
		showNotification(stage, "调试！", message, TipType.CONFIRM);
	}

	public static void warning(Stage stage, String message) {
		checkInit(stage);
		showNotification(stage, "警告！", message, TipType.WARNING);
	}

	public static void error(Stage stage, Exception exception) {
		checkInit(stage);
		showNotification(stage, "错误！", exception.getMessage(), TipType.ERROR);
	}

	private static void checkInit(Stage stage) {
		if (stage == null) {
			throw new NullPointerException("you need init TipDialogLogger");
		}
	}

	private static void showNotification(Stage stage, String title, String content, TipType tipType) {

		// Position and owner use are shared statics read on each call, so changing them affects
		// only later notifications.
		Notifications notification = Notifications.create().title(title).text(content).hideAfter(Duration.seconds(3))
				.position(defaultPos).hideCloseButton();
		if (isStage) {
			notification.owner(stage);
		}
		// The type picks the ControlsFX style: SUCCESED shows as information and CONFIRM as
		// confirmation, so debug messages carry the confirm icon.
		switch (tipType) {
		case ERROR:
			notification.showError();
			break;
		case SUCCESED:
			notification.showInformation();
			break;
		case WARNING:
			notification.showWarning();
			break;
		case CONFIRM:
			notification.showConfirm();
			break;
		default:
			break;
		}

	}

	/**
	 * Names the four notification kinds that showNotification maps to ControlsFX show methods.
	 */
	public static enum TipType {
		ERROR, SUCCESED, WARNING, CONFIRM;
	}

}
