/*
 * Holds one customer price row: the customer as a Customer object, two unit prices for storage and
 * weighing, the adding and modifying users as SysUser objects, cancel details, and the owning
 * unit. The add and modify actors are objects, while the canceller stays a plain id string. No
 * accessor checks its input.
 */
package com.th.demo.model.maint;

import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：客户价格
 */
public class Price {
	//主键
	private String	id;
	//客户
	private Customer	customer;
	//仓储单价
	private Double	storagePrice;
	//过磅单价
	private Double	weightPrice;
	//新增人
	private SysUser	addUser;
	//新增时间
	private Date	addTime;
	//修改人
	private SysUser	modifyUser;
	//修改时间
	private Date	modifyTime;
	//作废标志 0正常 1作废
	private String	cancelFlag;
	//作废人
	private String	cancelId;
	//作废时间
	private Date	cancelTime;
	//所属单位
	private String	belongId;

	public Price() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/**
	 * Prices are boxed Double values and may be null. Unboxing a null into a double throws
	 * NullPointerException, so check the value before doing arithmetic.
	 */
	public Double getStoragePrice() {
		return storagePrice;
	}

	public void setStoragePrice(Double storagePrice) {
		this.storagePrice = storagePrice;
	}

	public Double getWeightPrice() {
		return weightPrice;
	}

	public void setWeightPrice(Double weightPrice) {
		this.weightPrice = weightPrice;
	}

	/**
	 * Returns a SysUser that may carry only its id, since SysUser has a constructor that sets
	 * nothing else.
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

	public SysUser getModifyUser() {
		return modifyUser;
	}

	public void setModifyUser(SysUser modifyUser) {
		this.modifyUser = modifyUser;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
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

	public String getBelongId() {
		return belongId;
	}

	public void setBelongId(String belongId) {
		this.belongId = belongId;
	}

}
