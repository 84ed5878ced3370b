/*
 * Offers one static check of the host operating system, read from system properties.
 */
package com.welriren.gui.base.util;

public final class OperaSystemCheck {
	/**
	 * 按系统属性os.name判断是否为Windows系统
	 */
	public static boolean isWindows() {
		return System.getProperty("os.name").startsWith("Windows");
	}
}
