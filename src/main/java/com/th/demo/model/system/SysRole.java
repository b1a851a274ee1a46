/*
 * Holds one role row: a name, a remark, the owning unit, and add, modify and cancel audit fields.
 * Menus are attached to a role through separate SysRoleMenu rows that hold this role's id, not
 * through any field here.
 */
package com.th.demo.model.system;

import java.util.Date;

/**
 * 系统角色
 */
public class SysRole {
	/**
	 * The key that SysRoleMenu.roleId refers to.
	 */
	private String	id;
	//角色名称
	private String	roleName;
	//备注
	private String	roleDesc;
	//所属单位
	private String	belongId;
	/**
	 * Audit actor ids are strings, and times are Date objects shared by reference rather than
	 * copied.
	 */
	private String	addId;
	private Date	addTime;
	private String	modifyId;
	private Date	modifyTime;
	private String	cancelId;
	private Date	cancelTime;
	/**
	 * The cancel flag is text, so compare it as a string.
	 */
	private String	cancelFlag;

	public SysRole() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleDesc() {
		return roleDesc;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}

	/**
	 * The owning unit is a plain id string and stays null until set.
	 */
	public String getBelongId() {
		return belongId;
	}

	public void setBelongId(String belongId) {
		this.belongId = belongId;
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
