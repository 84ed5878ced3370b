/*
 * Keeps a static history of page controllers that can go back and forward, with currIndex pointing
 * at the one shown, and swaps pages through BaseLauncher.setRoot.
 */
package com.welriren.gui.base.launcher;

import com.welriren.gui.base.controller.BaseController;
import com.welriren.gui.base.util.FXMLLoaderTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录控制器跳转记录，可以后退与前进
 */
public class PageController {
	private static final List<BaseController> controllerList = new ArrayList<BaseController>();
	private static int currIndex = 0;

	private PageController() {

	}

	/**
	 * 加载并跳转到控制器，不需要传递参数
	 * 
	 * @param controller
	 */
	public static final <C extends BaseController> void to(Class<C> controller) {
		BaseController baseController = FXMLLoaderTool.load(controller);
		BaseLauncher.setRoot(baseController);
		controllerList.add(baseController);
		// to always appends, even after back, so pages after currIndex are kept and the new page
		// lands at the end; e.g. history [A,B], back to A, then to(C) gives [A,B,C] with C
		// current, and forward is then a no-op.
		currIndex = controllerList.size() - 1;
		baseController.showAndExecute();

	}

	public static final void back() {
		// 只在不越过第一页时后退，否则不做任何处理
		if (currIndex > 0) {
			currIndex--;
			BaseLauncher.setRoot(controllerList.get(currIndex));
		}
	}

	public static final void forward() {
		// 只在不越过最后一页时前进
		if (currIndex < controllerList.size() - 1) {
			currIndex++;
			BaseLauncher.setRoot(controllerList.get(currIndex));
		}
	}

	/**
	 * 添加入口控制器
	 * 
	 * @param baseController
	 */
	public static final void addIndexController(BaseController baseController) {
		controllerList.add(0, baseController);
	}

	public static final int getCurrIndex() {
		return currIndex;
	}
}
