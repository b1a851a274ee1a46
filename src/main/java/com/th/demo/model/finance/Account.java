/*
 * Settlement sheet header: the customer, settled amount, weight and unit price, who made it and
 * when, a cancel flag where 0 means valid, and the owning unit in belongId. Settled AccountDetail
 * lines point to it through fId, and Invoice rows point to it through accountId.
 */
package com.th.demo.model.finance;

import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：结算单（台账）
 */
public class Account {
	//主键
	private String	id;
	//客户名称
	private String	customerName;
	//结算金额
	private Double	price;
	//结算重量
	private Double	weight;
	//单价
	private Double	unitPrice;
	//添加人
	private SysUser	addUser;
	//添加时间
	private Date	addTime;
	//作废标志 0有效
	private String	cancelFlag;
	//所属单位
	private String	belongId;

	public Account() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * The creator is a whole SysUser object, unlike the plain id strings used for the modifying
	 * and cancelling users in AccountDetail and Invoice.
	 */
	public SysUser getAddUser() {
		return addUser;
	}

	public void setAddUser(SysUser addUser) {
		this.addUser = addUser;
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
