/*
 * Wraps a reply as a numeric code, a message and an untyped data payload.
 */
package com.th.demo.model.system;

/**
 * 统一返回结果：code 见 ResponseCodeMsg，msg 提示信息，data 数据
 */
public class ResultJSON {
	private int		code;
	private String	msg;
	private Object	data;

	/**
	 * With this constructor, code stays 0, and msg and data stay null until set.
	 */
	public ResultJSON() {
	}

	public ResultJSON(int code, String msg, Object data) {
		this.code = code;
		this.msg = msg;
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
