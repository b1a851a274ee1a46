/*
 * Holds one delivery address for a customer, linked by the customer id in fId, with a default
 * marker, who added it and when, a cancel flag and the owning unit. Unlike the other master-data
 * beans here, it has no modify or cancel-time fields.
 */
package com.th.demo.model.maint;

import java.util.Date;

/**
 * 描述：客户收货地址
 */
public class CustomerAddress {
	//主键
	private String	id;
	//客户id
	private String	fId;
	//地址
	private String	address;
	//默认标志 1默认 0否
	private String	defaultFlag;
	//新增人
	private String	addId;
	//新增时间
	private Date	addTime;
	//作废标志 0正常 9作废
	private String	cancelFlag;
	//所属单位
	private String	belongId;

	public CustomerAddress() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Holds the customer id as plain text, not a Customer object.
	 */
	public String getfId() {
		return fId;
	}

	public void setfId(String fId) {
		this.fId = fId;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * The default marker is text, so checks must compare strings such as "1". It reads null until
	 * set.
	 */
	public String getDefaultFlag() {
		return defaultFlag;
	}

	public void setDefaultFlag(String defaultFlag) {
		this.defaultFlag = defaultFlag;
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

	public String getBelongId() {
		return belongId;
	}

	public void setBelongId(String belongId) {
		this.belongId = belongId;
	}

}
