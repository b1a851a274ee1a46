/*
 * Holds only a string primary key, for types that need nothing else.
 */
package com.th.demo.model.common;

/**
 * 共有功能
 */
public class Common {
	//主键
	private String	id;

	public Common() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
