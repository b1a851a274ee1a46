/*
 * Links one role to one menu by their ids, with a leaf flag and who added the link and when. It
 * has no modify or cancel fields.
 */
package com.th.demo.model.system;

import java.util.Date;

/**
 * 角色菜单关联
 */
public class SysRoleMenu {
	private String	id;
	//角色id
	private String	roleId;
	//菜单id
	private String	menuId;
	//1叶子节点（全选），0半选或非叶子
	private String	leafFlag;
	private String	addId;
	private Date	addTime;

	public SysRoleMenu() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getMenuId() {
		return menuId;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	/**
	 * The leaf flag is text, so checks must compare strings such as "1". It is null until set.
	 */
	public String getLeafFlag() {
		return leafFlag;
	}

	public void setLeafFlag(String leafFlag) {
		this.leafFlag = leafFlag;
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
