/*
 * Static helper that turns a java.util.Date into the calendar day it falls on in the JVM's default
 * time zone.
 */
package com.welriren.gui.base.convert;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * 日期转换工具
 *
 */
public class DateConvertFactory {

	private DateConvertFactory() {
	}

	/**
	 * 按系统时区将Date转换为LocalDate
	 *
	 * @param date
	 * @return
	 */
	public static LocalDate getLocalDateForDate(Date date) {
		// Goes through epoch milliseconds, so the time of day is dropped; a null date throws here.
		return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
