package com.welriren.gui.base.buildfactory.expand;

import java.io.File;

import javafx.scene.Node;

/**
 * <Pre>
 * 拖出回调
 *
 *
 */
public interface FileDragOutHandle<N extends Node> {

	/**
	 * 目标对象和执行拖出操作时候生成的文件
	 *
	 * @param node
	 * @param files
	 */
	void fileCreate(N node, File... files);

}
