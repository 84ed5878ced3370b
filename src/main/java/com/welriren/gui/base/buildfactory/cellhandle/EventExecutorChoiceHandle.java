/*
 * Callback for a choice-box cell change that receives both the old and new values; onFailed only
 * prints the exception unless overridden.
 */
package com.welriren.gui.base.buildfactory.cellhandle;

/**
 * <Pre>
 * 通用事件执行回调<br>
 *
 * 下拉框通用
 *
 *
 */
public abstract class EventExecutorChoiceHandle<R, V> {

	public abstract void execute(R record, V oldValue, V newValue) throws Exception;

	public void onFailed(Exception exception) {
		exception.printStackTrace();
	}

}
