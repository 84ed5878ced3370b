package com.welriren.gui.base.buildfactory.cellhandle;

/**
 * <Pre>
 *
 * 匹配牵涉到的某个自定义数据正确的字段名称， Ex：<br>
 *
 * List<Object> key=new ArrayList;<br>
 * List<String>value=new ArrayList;<br>
 * Map<List<Object>,List<String>>map;<br>
 *
 * 如果table %s 发生调用,Object>Object类型 则会出现错误行为 <br>
 *
 *
 *
 */
public interface TextHandle<T> {

	/**
	 * 当你发现table的某行存在自定义对象的时候，但不想单独使用setCellValuFactory绑定,则自动搜索设置好的cell--Property配置进行自动设置
	 * 相反在配置后面的可以针对单个特殊table cell进行setCellValuFactory设置，以达到避免其他对象同名导致获取自定义数据出问题 Ensure
	 * data exist normal Type && cell have setCellValuFactory follow it
	 *
	 * @return
	 */
	public String getStringValue(T tableCellDataContent);
}
