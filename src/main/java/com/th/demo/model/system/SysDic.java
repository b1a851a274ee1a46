/*
 * Holds one data dictionary entry: a type string, a display name, a stored value, a remark, and
 * audit and cancel fields. All fields are strings or Dates, passed through the setters and getters
 * unchanged.
 */
package com.th.demo.model.system;

import java.util.Date;

/**
 * 数据字典
 */
public class SysDic {
	/**
	 * The row key, separate from dicValue, which holds the value the entry stands for.
	 */
	private String	id;
	//字典类型
	private String	dicType;
	//显示名称
	private String	dicName;
	//值
	private String	dicValue;
	//备注
	private String	dicDesc;
	/**
	 * Actor fields are plain id strings, not SysUser objects.
	 */
	private String	addId;
	private Date	addTime;
	private String	modifyId;
	private Date	modifyTime;
	private String	cancelId;
	private Date	cancelTime;
	/**
	 * The cancel flag is text and reads null until set, so compare it as a string.
	 */
	private String	cancelFlag;

	public SysDic() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDicType() {
		return dicType;
	}

	public void setDicType(String dicType) {
		this.dicType = dicType;
	}

	public String getDicName() {
		return dicName;
	}

	public void setDicName(String dicName) {
		this.dicName = dicName;
	}

	/**
	 * The value is kept as text even when it is numeric, so any comparison against it must use
	 * strings.
	 */
	public String getDicValue() {
		return dicValue;
	}

	public void setDicValue(String dicValue) {
		this.dicValue = dicValue;
	}

	public String getDicDesc() {
		return dicDesc;
	}

	public void setDicDesc(String dicDesc) {
		this.dicDesc = dicDesc;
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
