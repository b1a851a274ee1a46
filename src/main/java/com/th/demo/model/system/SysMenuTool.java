/*
 * A menu tool row that carries only an id string.
 */
package com.th.demo.model.system;

/**
 * 菜单工具
 */
public class SysMenuTool {
	private String	id;

	public SysMenuTool() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
