/*
 * Holds one record of the import/export example: a name, four free-form string parameters and
 * cancel data. It lines up field for field with ExcelImport rows, which carry the same name and
 * param1 to param4 but no id or cancel fields.
 */
package com.th.demo.model.develop;

import java.util.Date;

/**
 * 导入导出示例
 */
public class DevImexport {
	//主键
	private String	id;
	//名称
	private String	name;
	//参数1
	private String	param1;
	//参数2
	private String	param2;
	//参数3
	private String	param3;
	//参数4
	private String	param4;
	/**
	 * Cancelling user, time and marker; a spreadsheet row has no columns for them.
	 */
	private String	cancelId;
	private Date	cancelTime;
	private String	cancelFlag;

	public DevImexport() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParam1() {
		return param1;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}

	public String getParam2() {
		return param2;
	}

	public void setParam2(String param2) {
		this.param2 = param2;
	}

	public String getParam3() {
		return param3;
	}

	public void setParam3(String param3) {
		this.param3 = param3;
	}

	public String getParam4() {
		return param4;
	}

	public void setParam4(String param4) {
		this.param4 = param4;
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
