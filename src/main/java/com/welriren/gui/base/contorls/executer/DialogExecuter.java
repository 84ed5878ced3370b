package com.welriren.gui.base.contorls.executer;

/**
 *
 * <Pre>
 * dialog操作回调
 *
 *
 * </Pre>
 * 
 */
public interface DialogExecuter {

	/**
	 * 确认执行
	 * 
	 */
	void processConfirm();

	/**
	 * 取消处理
	 * 
	 */
	void processCancel();
}
