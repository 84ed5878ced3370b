package com.welriren.gui.base.buildfactory.expand;

import java.io.File;

/**
 * <Pre>
 * 拖入回调
 *
 *
 */
public interface FileDragInHandle {

	/**
	 * 解析单个或者多个文件
	 *
	 * @param files
	 */
	void parseFile(File... files);

}
