package com.welriren.gui.base.controller;

public class ControllerIntent {
	
	/**
	 * A bare Object is equal only to itself, so only code holding this instance can reach
	 * receiveData.
	 */
	final static Object DEFAULT_TRANSFER_DATA_KEY=new Object();

	// 获取当前类名称
	private static final String thisClassName = ControllerIntent.class.getName();

}
