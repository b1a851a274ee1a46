/*
 * Records one uploaded file path belonging to an upload, linked by fid to the DevUpdown id, with
 * cancel data so a single path can be marked cancelled.
 */
package com.th.demo.model.develop;

import java.util.Date;

/**
 * 上传文件路径
 */
public class DevUpdownPaths {
	//主键
	private String	id;
	//上传记录id
	private String	fid;
	//文件路径
	private String	paths;
	/**
	 * Cancelling user, time and marker for this one path, separate from the parent upload.
	 */
	private String	cancelId;
	private Date	cancelTime;
	private String	cancelFlag;

	public DevUpdownPaths() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getPaths() {
		return paths;
	}

	public void setPaths(String paths) {
		this.paths = paths;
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
