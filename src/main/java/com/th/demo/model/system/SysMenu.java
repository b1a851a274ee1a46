/*
 * Holds one menu node: a parent id, code, name, what it opens, an icon, a show setting, and add,
 * modify and cancel audit fields. Menus form a tree only when menuPid is matched against other
 * rows' id. SysRoleMenu rows refer to a menu by its id. Every accessor passes values through
 * unchecked.
 */
package com.th.demo.model.system;

import java.util.Date;

/**
 * 系统菜单
 */
public class SysMenu {
	/**
	 * The key that child menus store in menuPid and that role links store in menuId.
	 */
	private String	id;
	//上级菜单id，顶级为0
	private String	menuPid;
	//菜单编码
	private String	menuCode;
	//菜单名称
	private String	menuName;
	//打开地址/组件
	private String	menuOpenBs;
	//图标
	private String	menuBsIcon;
	//是否显示
	private String	menuShow;
	/**
	 * Audit actors are id strings, and times are Date objects held by reference.
	 */
	private String	addId;
	private Date	addTime;
	private String	modifyId;
	private Date	modifyTime;
	private String	cancelId;
	private Date	cancelTime;
	private String	cancelFlag;

	public SysMenu() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMenuPid() {
		return menuPid;
	}

	public void setMenuPid(String menuPid) {
		this.menuPid = menuPid;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	/**
	 * An opaque string holding either an address or a component name; nothing here tells which one
	 * it is.
	 */
	public String getMenuOpenBs() {
		return menuOpenBs;
	}

	public void setMenuOpenBs(String menuOpenBs) {
		this.menuOpenBs = menuOpenBs;
	}

	public String getMenuBsIcon() {
		return menuBsIcon;
	}

	public void setMenuBsIcon(String menuBsIcon) {
		this.menuBsIcon = menuBsIcon;
	}

	/**
	 * The show setting is a string, not a boolean, so checks must compare its text. It is null
	 * until set.
	 */
	public String getMenuShow() {
		return menuShow;
	}

	public void setMenuShow(String menuShow) {
		this.menuShow = menuShow;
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
