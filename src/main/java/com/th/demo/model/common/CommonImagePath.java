/*
 * Describes one image attached to another record, linked through fId to that record's id and
 * located by a relative path, with a name kept beside it.
 */
package com.th.demo.model.common;

/**
 * 图片路径
 */
public class CommonImagePath {
	//主键
	private String	id;
	//所属记录id
	private String	fId;
	//图片名称
	private String	imageName;
	//图片相对路径
	private String	imagePath;

	public CommonImagePath() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Named getfId so bean tools still read the property as fId.
	 */
	public String getfId() {
		return fId;
	}

	public void setfId(String fId) {
		this.fId = fId;
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
