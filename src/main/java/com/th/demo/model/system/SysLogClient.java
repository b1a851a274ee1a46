/*
 * A client log row that carries only an id string.
 */
package com.th.demo.model.system;

/**
 * 客户端日志
 */
public class SysLogClient {
	private String	id;

	public SysLogClient() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
