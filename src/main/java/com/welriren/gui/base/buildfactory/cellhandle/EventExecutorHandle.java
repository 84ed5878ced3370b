/*
 * Generic cell event callback given the event, the row record and its value; onFailed only prints
 * the exception unless overridden.
 */
package com.welriren.gui.base.buildfactory.cellhandle;

import javafx.event.Event;

/**
 * <Pre>
 * 通用事件执行回调<br>
 *
 *
 */
public abstract class EventExecutorHandle<E extends Event, R, V> {

	public abstract void execute(E event, R record, V recordValue) throws Exception;

	public void onFailed(Exception exception) {
		exception.printStackTrace();
	}

}
