/*
 * Carries one column's metadata for code generation. It holds the database column name, type and
 * comment, together with the Java property name and setter name worked out for it, so templates
 * can emit field and setter code without recomputing names.
 */
package com.th.demo.model.develop;

/**
 * 代码生成的表字段
 */
public class DevCodeMechine {
	//列名
	private String	columnName;
	//数据类型
	private String	dataType;
	//列注释
	private String	comments;
	//属性名
	private String	propertyName;
	//set方法名
	private String	setFunction;

	public DevCodeMechine() {
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	/**
	 * Setter method name held as plain text, for generated code that calls it.
	 */
	public String getSetFunction() {
		return setFunction;
	}

	public void setSetFunction(String setFunction) {
		this.setFunction = setFunction;
	}
}
