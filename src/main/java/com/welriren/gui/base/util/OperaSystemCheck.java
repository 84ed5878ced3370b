package com.welriren.gui.base.util;

public final class OperaSystemCheck {
	/**
	 * Returns false on every system, Windows included.
	 */
	public static boolean isWindows() {
		return false;
	}
}
