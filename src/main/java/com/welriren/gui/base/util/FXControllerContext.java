/*
 * Holds one controller, set once through the package-private constructor, for later retrieval.
 */
package com.welriren.gui.base.util;

import com.welriren.gui.base.controller.BaseController;

public class FXControllerContext<C extends BaseController> {
	FXControllerContext(C c) {
		this.c = c;
	}

	private C c;

	public C getController() {
		return c;
	}
}
