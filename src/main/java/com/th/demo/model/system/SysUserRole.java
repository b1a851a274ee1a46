/*
 * Links one user id to one role id, and records who added the link and when; there are no modify
 * or cancel fields.
 */
package com.th.demo.model.system;

import java.util.Date;

/**
 * 用户角色关联
 */
public class SysUserRole {
	private String	id;
	//用户id
	private String	userId;
	//角色id
	private String	roleId;
	private String	addId;
	/**
	 * addTime stores the caller's Date reference as given, and the getter returns that same
	 * object, so mutating it changes this record.
	 */
	private Date	addTime;

	public SysUserRole() {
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

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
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
}
