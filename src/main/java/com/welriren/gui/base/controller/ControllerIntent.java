package com.welriren.gui.base.controller;

public class ControllerIntent {
	
	/**
	 * A bare Object is equal only to itself, so only code holding this instance can reach
	 * receiveData.
	 */
	final static Object DEFAULT_TRANSFER_DATA_KEY=new Object();

	// 获取当前类名称
	private static final String thisClassName = ControllerIntent.class.getName();

	/**
	 * 以默认键向控制器传递数据，由{@link BaseController#receiveData(Object)}接收
	 *
	 * @param controller
	 * @param value
	 */
	public static void putData(BaseController controller, Object value) {
		putData(controller, DEFAULT_TRANSFER_DATA_KEY, value);
	}

	/**
	 * 以指定键向控制器传递数据，由{@link BaseController#receiveDataAndKey(Object, Object)}接收
	 *
	 * @param controller
	 * @param key
	 * @param value
	 */
	public static void putData(BaseController controller, Object key, Object value) {
		controller.configureComponentTransfer();
		controller.getProperties().put(key, value);
	}

}
