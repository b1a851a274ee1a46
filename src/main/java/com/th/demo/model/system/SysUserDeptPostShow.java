/*
 * Display form of a user–department–post assignment in which each id sits beside a name string.
 * The ids and names are set independently, so nothing keeps a name in step with its id. Unlike the
 * stored assignment, it carries only the add time and no modify or cancel fields.
 */
package com.th.demo.model.system;

import java.util.Date;

/**
 * 用户部门岗位（显示用，带名称）
 */
public class SysUserDeptPostShow {
	private String	id;
	private String	userId;
	/**
	 * userName, deptName and postName are plain strings filled by whoever builds this object;
	 * changing an id does not refresh the matching name.
	 */
	private String	userName;
	private String	deptId;
	private String	deptName;
	private String	postId;
	private String	postName;
	private Date	addTime;

	public SysUserDeptPostShow() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public String getPostName() {
		return postName;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}
}
