/*
 * Holds one tracking entry that keeps old and new values side by side for warehouse, stack, layer,
 * customer, count, weight and receive address. It also carries material details, remark, add time,
 * plate number, record type, truck number and the operating SysUser. Every field except addUser is
 * a String, including counts and weights, so nothing here parses, totals or compares numbers. Each
 * getter returns the field as stored, and each setter replaces it with no check.
 */
package com.th.demo.model.ware;

import com.th.demo.model.system.SysUser;

public class TrackRecord
{
	//旧仓库
	private String	wareNameOld;
	//新仓库
	private String	wareNameNew;
	//旧货架
	private String	stackNameOld;
	//新货架
	private String	stackNameNew;
	//旧层
	private String	layerOld;
	//新层
	private String	layerNew;
	//货物名称
	private String	materialName;
	/**
	 * Standard and model carry no old/new pair, so a record holds one value for each, unlike the
	 * location and quantity fields.
	 */
	private String	standard;
	private String	model;
	//旧客户
	private String	customerNameOld;
	//新客户
	private String	customerNameNew;
	//旧支数
	private String	countOld;
	//新支数
	private String	countNew;
	//旧重量
	private String	weightOld;
	//新重量
	private String	weightNew;
	/**
	 * Free text with no length or content check in this class.
	 */
	private String	remark;
	//记录添加时间
	private String	addTime;
	//车牌号
	private String	plateNo;
	//记录类型
	private String	recordType;
	//旧交货地点
	private String receiveAddressOld;
	//新交货地点
	private String receiveAddressNew;
	//操作员
	private SysUser	addUser;
	//车次
	private String	truckNo;
	
	public String getWareNameOld()
	{
		return wareNameOld;
	}
	public void setWareNameOld(String wareNameOld)
	{
		this.wareNameOld = wareNameOld;
	}
	public String getWareNameNew()
	{
		return wareNameNew;
	}
	public void setWareNameNew(String wareNameNew)
	{
		this.wareNameNew = wareNameNew;
	}
	public String getStackNameOld()
	{
		return stackNameOld;
	}
	public void setStackNameOld(String stackNameOld)
	{
		this.stackNameOld = stackNameOld;
	}
	public String getStackNameNew()
	{
		return stackNameNew;
	}
	public void setStackNameNew(String stackNameNew)
	{
		this.stackNameNew = stackNameNew;
	}
	public String getLayerOld()
	{
		return layerOld;
	}
	public void setLayerOld(String layerOld)
	{
		this.layerOld = layerOld;
	}
	public String getLayerNew()
	{
		return layerNew;
	}
	public void setLayerNew(String layerNew)
	{
		this.layerNew = layerNew;
	}
	public String getMaterialName()
	{
		return materialName;
	}
	public void setMaterialName(String materialName)
	{
		this.materialName = materialName;
	}
	public String getStandard()
	{
		return standard;
	}
	public void setStandard(String standard)
	{
		this.standard = standard;
	}
	public String getModel()
	{
		return model;
	}
	public void setModel(String model)
	{
		this.model = model;
	}
	/**
	 * Counts come back as text, and comparing two of them as Strings orders "10" before "9", so
	 * parse them before any numeric comparison.
	 */
	public String getCountOld()
	{
		return countOld;
	}
	public void setCountOld(String countOld)
	{
		this.countOld = countOld;
	}
	public String getCountNew()
	{
		return countNew;
	}
	public void setCountNew(String countNew)
	{
		this.countNew = countNew;
	}
	public String getWeightOld()
	{
		return weightOld;
	}
	public void setWeightOld(String weightOld)
	{
		this.weightOld = weightOld;
	}
	public String getWeightNew()
	{
		return weightNew;
	}
	public void setWeightNew(String weightNew)
	{
		this.weightNew = weightNew;
	}
	public String getRemark()
	{
		return remark;
	}
	public void setRemark(String remark)
	{
		this.remark = remark;
	}
	public String getAddTime()
	{
		return addTime;
	}
	public void setAddTime(String addTime)
	{
		this.addTime = addTime;
	}

	public String getPlateNo()
	{
		return plateNo;
	}

	public void setPlateNo(String plateNo)
	{
		this.plateNo = plateNo;
	}

	/**
	 * Any String is accepted; the class defines no set of allowed record types.
	 */
	public String getRecordType()
	{
		return recordType;
	}

	public void setRecordType(String recordType)
	{
		this.recordType = recordType;
	}
	public String getCustomerNameOld()
	{
		return customerNameOld;
	}
	public void setCustomerNameOld(String customerNameOld)
	{
		this.customerNameOld = customerNameOld;
	}
	public String getCustomerNameNew()
	{
		return customerNameNew;
	}
	public void setCustomerNameNew(String customerNameNew)
	{
		this.customerNameNew = customerNameNew;
	}
	public String getReceiveAddressOld() {
		return receiveAddressOld;
	}
	public void setReceiveAddressOld(String receiveAddressOld) {
		this.receiveAddressOld = receiveAddressOld;
	}
	public String getReceiveAddressNew() {
		return receiveAddressNew;
	}
	public void setReceiveAddressNew(String receiveAddressNew) {
		this.receiveAddressNew = receiveAddressNew;
	}
	/**
	 * Returns the same SysUser reference that was set, so changes made through it are visible from
	 * this record.
	 */
	public SysUser getAddUser() {
		return addUser;
	}
	public void setAddUser(SysUser addUser) {
		this.addUser = addUser;
	}
	/**
	 * truckNo and plateNo are separate Strings, and nothing here keeps them consistent with each
	 * other.
	 */
	public String getTruckNo() {
		return truckNo;
	}
	public void setTruckNo(String truckNo) {
		this.truckNo = truckNo;
	}

}
