/*
 * Callback that customises a list cell, given its setup object and the node already in the cell;
 * execute may throw, and onFailed only prints the exception unless overridden.
 */
package com.welriren.gui.base.buildfactory.cellhandle;

import javafx.scene.Node;

/**
 *
 * <Pre>
 * 列表执行自定义回调<br>
 *
 * 可以定制受 绑定表别(TemplateManageFactory)调用
 *
 *
 */
public abstract class ListCellHandle<M, N extends Node> {

	public abstract void execute(M listCellSetup, N existNode) throws Exception;

	public void onFailed(Exception exception) {
		exception.printStackTrace();
	}

}
