/*
 * Callback for a check-box cell change with its new boolean state; onFailed only prints the
 * exception unless overridden.
 */
package com.welriren.gui.base.buildfactory.cellhandle;

/**
 * <Pre>
 * 通用事件执行回调<br>
 *
 * 选择框通用
 *
 *
 */
public abstract class EventExecutorCheckHandle<R> {

	public abstract void execute(boolean newValue, R record) throws Exception;

	public void onFailed(Exception exception) {
		exception.printStackTrace();
	}

}
