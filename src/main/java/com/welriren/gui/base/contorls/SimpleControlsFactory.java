package com.welriren.gui.base.contorls;

/**
 *
 * <Pre>
 * JavaFx封装的常用控件定义
 *
 * 请勿直接实例化，使用各提供方法进行创建
 *
 * </Pre>
 *
 */
public abstract class SimpleControlsFactory {

	/**
	 * Protected, so only subclasses can instantiate; callers use the provided factory methods.
	 */
	protected SimpleControlsFactory() {
	}
	
	
}
