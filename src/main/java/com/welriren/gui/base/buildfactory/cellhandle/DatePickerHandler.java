package com.welriren.gui.base.buildfactory.cellhandle;

import java.time.LocalDate;

/**
 * 日期单元格选择回调
 *
 *
 */
public interface DatePickerHandler<V> {

	/**
	 * 选择日期
	 *
	 * @param date
	 * @param tableValue
	 */
	void choiceDate(LocalDate date, V tableValue);
}
