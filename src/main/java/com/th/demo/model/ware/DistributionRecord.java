/*
 * Logs one loading or unloading event onto a truck. The truck number and the goods and location
 * details are held as plain strings and numbers. There is no Distribution or Store reference and
 * no load or store id, so the record stands apart from the objects it describes. The operator is a
 * SysUser reference with the add time, and belongId marks the owning organisation.
 */
package com.th.demo.model.ware;

import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：配载记录（装车/取消装车），recordType 1 装车，0 取消
 */
public class DistributionRecord {
	// 主键
	private String id;
	// 车号
	private String truckNo;
	// 仓库名称
	private String wareName;
	// 垛位名称
	private String stackName;
	// 层
	private Integer layer;
	// 品名
	private String materialName;
	// 规格
	private String standard;
	// 型号
	private String model;
	// 客户名称
	private String customerName;
	// 支数
	private Double count;
	// 重量
	private Double weight;
	// 收货地址
	private String receiveAddress;
	// 备注
	private String remark;
	// 板号
	private String plateNo;
	// 记录类型
	private String recordType;
	// 添加人
	private SysUser addUser;
	// 添加时间
	private Date addTime;
	// 所属
	private String belongId;

	public DistributionRecord() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * truckNo is this record's only tie to a load. Two events on the same truck share it, and
	 * nothing here says which load they belonged to.
	 */
	public String getTruckNo() {
		return truckNo;
	}

	public void setTruckNo(String truckNo) {
		this.truckNo = truckNo;
	}

	public String getWareName() {
		return wareName;
	}

	public void setWareName(String wareName) {
		this.wareName = wareName;
	}

	public String getStackName() {
		return stackName;
	}

	public void setStackName(String stackName) {
		this.stackName = stackName;
	}

	public Integer getLayer() {
		return layer;
	}

	public void setLayer(Integer layer) {
		this.layer = layer;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * count and weight are Doubles that start null, so summing records needs a null check before
	 * unboxing.
	 */
	public Double getCount() {
		return count;
	}

	public void setCount(Double count) {
		this.count = count;
	}

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	/**
	 * recordType is a String, so its values are compared with equals; the loading and unloading
	 * rows have identical shapes otherwise.
	 */
	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	/**
	 * addUser is a full SysUser reference returned as is, and addTime likewise returns the stored
	 * Date object.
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

	public String getBelongId() {
		return belongId;
	}

	public void setBelongId(String belongId) {
		this.belongId = belongId;
	}
}
