/*
 * Describes one business table registered for code generation. It holds the display name, the
 * database table it maps to, the process definition key for its workflow, and the package and
 * module the generated code goes into. The remaining fields record who added, changed and
 * cancelled the entry and when.
 */
package com.th.demo.model.develop;

import java.util.Date;

/**
 * 代码生成业务表
 */
public class DevBussinessTable {
	//主键
	private String	id;
	//业务名称
	private String	bussinessName;
	//数据库表名
	private String	dbTableName;
	//流程定义key
	private String	processName;
	//包名
	private String	packageName;
	//模块名
	private String	moduleName;
	/**
	 * Spare extension column with no fixed meaning in this class.
	 */
	private String	attr1;
	/**
	 * Audit fields: the adding, modifying and cancelling user ids, each paired with the time the
	 * action happened.
	 */
	private String	addId;
	private Date	addTime;
	private String	modifyId;
	private Date	modifyTime;
	private String	cancelId;
	private Date	cancelTime;
	/**
	 * Cancel marker kept next to the cancel user and time; its values are set by the code that
	 * writes this row.
	 */
	private String	cancelFlag;

	public DevBussinessTable() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBussinessName() {
		return bussinessName;
	}

	public void setBussinessName(String bussinessName) {
		this.bussinessName = bussinessName;
	}

	public String getDbTableName() {
		return dbTableName;
	}

	public void setDbTableName(String dbTableName) {
		this.dbTableName = dbTableName;
	}

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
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
