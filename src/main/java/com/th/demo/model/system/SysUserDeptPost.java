/*
 * Holds one assignment of a user to a department and a post. The user, department and post are
 * stored as three id strings, not as object references. Alongside them sit the ids of whoever
 * added, modified and cancelled the assignment, and when each happened. Every field starts null
 * and is changed only through its setter. Nothing checks the values, so a record with a null
 * userId, deptId or postId is accepted.
 */
package com.th.demo.model.system;

import java.util.Date;

/**
 * 用户部门岗位
 */
public class SysUserDeptPost {
	/**
	 * Record key; nothing in this class generates it, so it stays null until a caller sets it.
	 */
	private String	id;
	//用户id
	private String	userId;
	//部门id
	private String	deptId;
	//岗位id
	private String	postId;
	private String	addId;
	private Date	addTime;
	private String	modifyId;
	private Date	modifyTime;
	/**
	 * cancelId, cancelTime and cancelFlag are separate fields, so setting one leaves the other two
	 * untouched.
	 */
	private String	cancelId;
	private Date	cancelTime;
	private String	cancelFlag;

	public SysUserDeptPost() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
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
