/*
 * Describes how one column of a business table appears in generated screens. It holds the column's
 * database name and type, its grid label, property name and width, and whether and how it shows in
 * the edit form and in the query bar, each with its own order. The form and query flags and orders
 * are strings, while the overall sort is an Integer. Audit fields record who added, changed and
 * cancelled the row.
 */
package com.th.demo.model.develop;

import java.util.Date;

/**
 * 业务表字段属性
 */
public class DevTableProperty {
	//主键
	private String	id;
	//表名
	private String	tableName;
	//列名
	private String	tableField;
	//列类型
	private String	tableType;
	//显示名称
	private String	tableLabel;
	//属性名
	private String	tableProp;
	//列宽
	private String	tableWidth;
	//是否表单项
	private String	isForm;
	//表单类型
	private String	formType;
	//表单排序
	private String	formSort;
	//是否查询项
	private String	isQuery;
	//查询类型
	private String	queryType;
	//查询排序
	private String	querySort;
	//排序
	private Integer	sort;
	/**
	 * Spare extension column with no fixed meaning in this class.
	 */
	private String	attr1;
	/**
	 * Audit trail: each actor id below is paired with the time of that action.
	 */
	private String	addId;
	private Date	addTime;
	private String	modifyId;
	private Date	modifyTime;
	private String	cancelId;
	private Date	cancelTime;
	/**
	 * Cancel marker stored as text alongside the cancel user and time.
	 */
	private String	cancelFlag;

	public DevTableProperty() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableField() {
		return tableField;
	}

	public void setTableField(String tableField) {
		this.tableField = tableField;
	}

	public String getTableType() {
		return tableType;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	public String getTableLabel() {
		return tableLabel;
	}

	public void setTableLabel(String tableLabel) {
		this.tableLabel = tableLabel;
	}

	public String getTableProp() {
		return tableProp;
	}

	public void setTableProp(String tableProp) {
		this.tableProp = tableProp;
	}

	public String getTableWidth() {
		return tableWidth;
	}

	public void setTableWidth(String tableWidth) {
		this.tableWidth = tableWidth;
	}

	/**
	 * Held as a string like the query flag, so null, empty and any other text are all possible
	 * values here.
	 */
	public String getIsForm() {
		return isForm;
	}

	public void setIsForm(String isForm) {
		this.isForm = isForm;
	}

	public String getFormType() {
		return formType;
	}

	public void setFormType(String formType) {
		this.formType = formType;
	}

	public String getFormSort() {
		return formSort;
	}

	public void setFormSort(String formSort) {
		this.formSort = formSort;
	}

	public String getIsQuery() {
		return isQuery;
	}

	public void setIsQuery(String isQuery) {
		this.isQuery = isQuery;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public String getQuerySort() {
		return querySort;
	}

	public void setQuerySort(String querySort) {
		this.querySort = querySort;
	}

	/**
	 * The only numeric ordering field. formSort and querySort are strings, and compared as text
	 * "10" sorts before "9".
	 */
	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public String getAttr1() {
		return attr1;
	}

	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}

	public String getAddId() {
		return addId;
	}

	public void setAddId(String addId) {
		this.addId = addId;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public String getModifyId() {
		return modifyId;
	}

	public void setModifyId(String modifyId) {
		this.modifyId = modifyId;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getCancelId() {
		return cancelId;
	}

	public void setCancelId(String cancelId) {
		this.cancelId = cancelId;
	}

	public Date getCancelTime() {
		return cancelTime;
	}

	public void setCancelTime(Date cancelTime) {
		this.cancelTime = cancelTime;
	}

	public String getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
}
