/*
 * Holds one department row: a parent id, a name, a remark, and add, modify and cancel audit
 * fields. Departments form a tree only when fid values are matched against other rows' id, and
 * nothing here resolves the parent. It has no owning-unit field.
 */
package com.th.demo.model.system;

import java.util.Date;

/**
 * 部门
 */
public class SysDepartment {
	/**
	 * The primary key, which is also the value child departments store in fid.
	 */
	private String	id;
	//上级部门id，顶级为0
	private String	fid;
	//部门名称
	private String	deptName;
	//备注
	private String	deptDesc;
	/**
	 * The audit fields below hold actor ids as strings and times as Date objects, each stored and
	 * returned by reference without copying.
	 */
	private String	addId;
	private Date	addTime;
	private String	modifyId;
	private Date	modifyTime;
	private String	cancelId;
	private Date	cancelTime;
	/**
	 * The cancel flag is text and stays null until set.
	 */
	private String	cancelFlag;

	public SysDepartment() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDeptDesc() {
		return deptDesc;
	}

	public void setDeptDesc(String deptDesc) {
		this.deptDesc = deptDesc;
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
