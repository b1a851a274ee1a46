/*
 * A server log row that carries only an id string.
 */
package com.th.demo.model.system;

/**
 * 服务端日志
 */
public class SysLogServer {
	private String	id;

	public SysLogServer() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
