/*
 * Records one change to a customer's cargo amount. It names the customer and its superior
 * customer, where the change came from, the weight and a direction string, plus the order number,
 * remark, and who made the change and when. The weight is held apart from its direction, so a
 * reader must combine weight with subStr to know whether the amount rose or fell.
 */
package com.th.demo.model.ware;

import com.th.demo.model.maint.Customer;
import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：客户货量变更记录
 */
public class CargoChangeRecord {
	//主键
	private String	id;
	//上级客户
	private Customer	uperCustomer;
	//客户
	private Customer	customer;
	//变更来源
	private String	changeFrom;
	//变更重量
	private Double	weight;
	//变更方向 增加/减少
	private String	subStr;
	//单号
	private String	ordNo;
	//备注
	private String	remark;
	//变更人
	private SysUser	modifyUser;
	//变更时间
	private Date	modifyTime;

	public CargoChangeRecord() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * uperCustomer and customer hold whole Customer objects rather than ids. The getters return
	 * those same instances, and either may be null.
	 */
	public Customer getUperCustomer() {
		return uperCustomer;
	}

	public void setUperCustomer(Customer uperCustomer) {
		this.uperCustomer = uperCustomer;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public String getChangeFrom() {
		return changeFrom;
	}

	public void setChangeFrom(String changeFrom) {
		this.changeFrom = changeFrom;
	}

	/**
	 * weight is a boxed Double that starts null; unboxing it in arithmetic before it is set throws
	 * NullPointerException.
	 */
	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public String getSubStr() {
		return subStr;
	}

	public void setSubStr(String subStr) {
		this.subStr = subStr;
	}

	public String getOrdNo() {
		return ordNo;
	}

	public void setOrdNo(String ordNo) {
		this.ordNo = ordNo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * modifyUser is a full SysUser reference, whereas the system-model classes keep only user id
	 * strings for their audit fields.
	 */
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

}
