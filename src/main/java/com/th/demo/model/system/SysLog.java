/*
 * Records one operation log entry: the acting user as a SysUser object, a related id, a type
 * string, free-text content and the time it was added. It has no modify or cancel fields.
 */
package com.th.demo.model.system;

import java.util.Date;

/**
 * 操作日志
 */
public class SysLog {
	private String	id;
	//操作人
	private SysUser	user;
	//关联的jmId
	private String	logJmId;
	//日志类型
	private String	logType;
	//日志内容
	private String	logInfo;
	private Date	addTime;

	public SysLog() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the SysUser object, which may hold only its id when it was built with
	 * SysUser(String).
	 */
	public SysUser getUser() {
		return user;
	}

	public void setUser(SysUser user) {
		this.user = user;
	}

	public String getLogJmId() {
		return logJmId;
	}

	public void setLogJmId(String logJmId) {
		this.logJmId = logJmId;
	}

	public String getLogType() {
		return logType;
	}

	public void setLogType(String logType) {
		this.logType = logType;
	}

	public String getLogInfo() {
		return logInfo;
	}

	public void setLogInfo(String logInfo) {
		this.logInfo = logInfo;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}
}
