/*
 * Header row of an upload: an id that DevUpdownPaths rows point to through fid, plus one free-text
 * parameter.
 */
package com.th.demo.model.develop;

/**
 * 上传记录
 */
public class DevUpdown {
	//主键
	private String	id;
	//参数
	private String	param;

	public DevUpdown() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}
}
