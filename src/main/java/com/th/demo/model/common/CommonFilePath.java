/*
 * Describes one stored file attached to another record: fId holds that record's id, and the file
 * is located by a relative path rather than an absolute one.
 */
package com.th.demo.model.common;

/**
 * 文件路径
 */
public class CommonFilePath {
	//主键
	private String	id;
	//所属记录id
	private String	fId;
	//文件名称
	private String	fileName;
	//文件相对路径
	private String	filePath;
	//文件类型
	private String	fileType;

	public CommonFilePath() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Getter and setter keep the lowercase f after get and set, so bean tools see the property as
	 * fId.
	 */
	public String getfId() {
		return fId;
	}

	public void setfId(String fId) {
		this.fId = fId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
}
