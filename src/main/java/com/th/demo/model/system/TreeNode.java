/*
 * A tree node that holds its own id, its parent's id in pid, and a list of child nodes. It mixes
 * display fields (label, code, url, icon, show) with routing fields (path, name, component,
 * title). pid and children are independent: setting one does not update the other, so whatever
 * assembles the tree must keep them consistent.
 */
package com.th.demo.model.system;

import java.util.List;

/**
 * 树节点（菜单树、部门树、前端路由）
 */
public class TreeNode {
	private String	id;
	private String	pid;
	//显示名称
	private String	label;
	/**
	 * code, url, icon and show are untyped strings; show is a String, not a boolean, so callers
	 * compare it by value.
	 */
	private String	code;
	private String	url;
	private String	icon;
	private String	show;
	//路由：地址
	private String	path;
	//路由：名称
	private String	name;
	//路由：组件
	private String	component;
	//路由：标题
	private String	title;
	/**
	 * children starts null rather than as an empty list, so code walking the tree must treat null
	 * as a leaf. The getter returns the stored list itself.
	 */
	private List<TreeNode>	children;

	public TreeNode() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getShow() {
		return show;
	}

	public void setShow(String show) {
		this.show = show;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getComponent() {
		return component;
	}

	public void setComponent(String component) {
		this.component = component;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<TreeNode> getChildren() {
		return children;
	}

	public void setChildren(List<TreeNode> children) {
		this.children = children;
	}
}
