/*
 * Declares a final class that has no members yet.
 */
package com.welriren.gui.base.util;

public final class OpenFileUtil {
}
