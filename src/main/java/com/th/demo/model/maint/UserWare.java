/*
 * Links one user to one warehouse by their ids, with the owning unit, who added the link and when,
 * and a cancel flag. It has no modify or cancel-time fields.
 */
package com.th.demo.model.maint;

import java.util.Date;

/**
 * 描述：用户仓库关联
 */
public class UserWare {
	//主键
	private String	id;
	//用户id
	private String	userId;
	//仓库id
	private String	wareId;
	//所属单位
	private String	belongId;
	//新增人
	private String	addId;
	//新增时间
	private Date	addTime;
	//作废标志 0正常
	private String	cancelFlag;

	public UserWare() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Both sides are plain id strings, not SysUser or Ware objects, so nothing here checks that
	 * either one exists.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getWareId() {
		return wareId;
	}

	public void setWareId(String wareId) {
		this.wareId = wareId;
	}

	public String getBelongId() {
		return belongId;
	}

	public void setBelongId(String belongId) {
		this.belongId = belongId;
	}

	public String getAddId() {
		return addId;
	}

	public void setAddId(String addId) {
		this.addId = addId;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public String getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

}
