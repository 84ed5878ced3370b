/*
 * Runtime field annotation that maps a bean field to a table column. It records which kind of cell
 * to render, the column's field name and value class, its position, and whether it is a rendered
 * item column. The nested ColType enum lists the supported cell kinds, and each kind carries a
 * display name that both getName and toString return.
 */
package com.welriren.gui.base.buildfactory.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * <Pre>
 * 表单注解，方便根据XXFXTableColumn栏目自动解析
 *
 * 配合 TableViewFactory和FXTableColumn <br>
 * 可将普通的bean实体映射为表格
 *
 *
 * </Pre>
 *
 */
@Documented
@Target(value = ElementType.FIELD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface FXTable {

	/**
	 * 列类型
	 *
	 * @return
	 */
	ColType colType() default ColType.TEXT;

	/**
	 * Field将要生成到Table Column的字段名称
	 *
	 * @return
	 */
	String fieldName() default "";

	/**
	 * Class of the field's value; it defaults to String when not given.
	 */
	Class<?> fieldClass() default String.class;

	/**
	 * 列顺序
	 *
	 * @return
	 */
	int colIndex() default -1;

	/**
	 * 是否是渲染列
	 * 如果设置为item项，colType将忽略
	 *
	 * @return
	 */
	boolean isItem() default false;

	/**
	 * <Pre>
	 * 支持的列类型
	 *
	 * 例如
	 *          ----------------------------------
	 *         | …… |            | …… |     ⬈     |
	 *         | …… |            | …… |    列类型  |
	 *         | …… |            | …… |    ---    |
	 *         | …… |    ---->   | …… |  文本...  |
	 *         | …… |            | …… |  ---...   |
	 *         | …… |            | …… |  下拉框    |
	 *         | …… |            | …… |  ---...   |
	 *         | …… |            | …… |  按钮...   |
	 *         | …… |            | …… |  ---...   |
	 *         | …… |            | …… |  ...      |
	 *          ----------------------------------
	 * </Pre>
	 *
	 */
	public static enum ColType {
		/** 文本列 */
		TEXT("Text"),
		/** 按钮列 */
		BUTTON("Button"),
		/** 下拉列 */
		CHOICEBOX("ChoiceBox"),
		/** 文本输入框列 */
		TEXTFIELD(
				"TextField"),
		/** 选择框列 */
		CHECKBOX("CheckBox"),
		
		/** 时间选择框列 */
		DATEPRICKER("DatePricker");

		/**
		 * Display name set by each constant, e.g. DATEPRICKER carries "DatePricker"; toString
		 * returns this name instead of the constant's own name.
		 */
		private String name;

		private ColType(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}

		@Override
		public String toString() {
			return this.name;
		}
	}
}
