/*
 * Callback for a cell event that also carries the newly entered text; execute may throw, and
 * onFailed only prints the stack trace unless overridden.
 */
package com.welriren.gui.base.buildfactory.cellhandle;

import javafx.event.Event;

/**
 * <Pre>
 * 事件执行回调，带有新输入数值
 *
 *
 */
public abstract class EventExecutorAndNewValueHandle<E extends Event, R, V> {

	public abstract void execute(E event, R record, V recordValue, String newValue) throws Exception;

	public void onFailed(Exception exception) {
		exception.printStackTrace();
	}

}
