/*
 * Logs one inbound entry or its cancellation. Both kinds share the same shape and are told apart
 * by recordType. Goods and location details, the customer and the owning company, the order and
 * car numbers, the tally clerk and two remarks are all copied in as plain values. The operator is
 * kept as a SysUser object with the add time. cancelFlag exists alongside recordType, so
 * cancellation can be marked in two independent ways, and nothing here keeps them consistent.
 */
package com.th.demo.model.ware;

import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：入库记录
 */
public class InRecord
{
	//主键
	private String	id;
	//仓库
	private String	wareName;
	//垛位
	private String	stackName;
	//层次
	private Integer	layer;
	//品名
	private String	materialName;
	//材质
	private String	standard;
	//规格
	private String	model;
	//客户
	private String	customerName;
	//货主单位
	private String	fkComponyName;
	//支数
	private Double	count;
	//重量
	private Double	weight;
	//记录类型：1入库，0取消入库
	private String	recordType;
	//取消标志
	private String	cancelFlag;
	//收货地址
	private String	receiveAddress;
	//计重方式
	private String	wgtDcnMtcCd;
	//切边类型
	private String	edgeTy;
	//产地
	private String	productionPlace;
	//订单号
	private String	ordNo;
	//入库车号
	private String	carNo;
	//理货员
	private String	tallyPeople;
	//垛位备注
	private String	remark1;
	//备注
	private String	remark;
	//所属机构
	private String	belongId;
	//板号
	private String	plateNo;
	//操作员
	private SysUser	addUser;
	//添加时间
	private Date	addTime;

	public InRecord()
	{
	}

	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public String getWareName()
	{
		return wareName;
	}
	public void setWareName(String wareName)
	{
		this.wareName = wareName;
	}
	public String getStackName()
	{
		return stackName;
	}
	public void setStackName(String stackName)
	{
		this.stackName = stackName;
	}
	/**
	 * layer is a boxed Integer, so an unset layer reads as null rather than zero.
	 */
	public Integer getLayer()
	{
		return layer;
	}
	public void setLayer(Integer layer)
	{
		this.layer = layer;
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
	public String getCustomerName()
	{
		return customerName;
	}
	public void setCustomerName(String customerName)
	{
		this.customerName = customerName;
	}
	/**
	 * fkComponyName is separate from customerName, and neither is derived from the other.
	 */
	public String getFkComponyName()
	{
		return fkComponyName;
	}
	public void setFkComponyName(String fkComponyName)
	{
		this.fkComponyName = fkComponyName;
	}
	/**
	 * count and weight are Doubles starting null; arithmetic on them before they are set throws
	 * NullPointerException on unboxing.
	 */
	public Double getCount()
	{
		return count;
	}
	public void setCount(Double count)
	{
		this.count = count;
	}
	public Double getWeight()
	{
		return weight;
	}
	public void setWeight(Double weight)
	{
		this.weight = weight;
	}
	/**
	 * recordType and cancelFlag are independent strings; setting one does not change the other.
	 */
	public String getRecordType()
	{
		return recordType;
	}
	public void setRecordType(String recordType)
	{
		this.recordType = recordType;
	}
	public String getCancelFlag()
	{
		return cancelFlag;
	}
	public void setCancelFlag(String cancelFlag)
	{
		this.cancelFlag = cancelFlag;
	}
	public String getReceiveAddress()
	{
		return receiveAddress;
	}
	public void setReceiveAddress(String receiveAddress)
	{
		this.receiveAddress = receiveAddress;
	}
	public String getWgtDcnMtcCd()
	{
		return wgtDcnMtcCd;
	}
	public void setWgtDcnMtcCd(String wgtDcnMtcCd)
	{
		this.wgtDcnMtcCd = wgtDcnMtcCd;
	}
	public String getEdgeTy()
	{
		return edgeTy;
	}
	public void setEdgeTy(String edgeTy)
	{
		this.edgeTy = edgeTy;
	}
	public String getProductionPlace()
	{
		return productionPlace;
	}
	public void setProductionPlace(String productionPlace)
	{
		this.productionPlace = productionPlace;
	}
	public String getOrdNo()
	{
		return ordNo;
	}
	public void setOrdNo(String ordNo)
	{
		this.ordNo = ordNo;
	}
	/**
	 * carNo names the vehicle the goods arrived on, and is the only vehicle field on this record.
	 */
	public String getCarNo()
	{
		return carNo;
	}
	public void setCarNo(String carNo)
	{
		this.carNo = carNo;
	}
	public String getTallyPeople()
	{
		return tallyPeople;
	}
	public void setTallyPeople(String tallyPeople)
	{
		this.tallyPeople = tallyPeople;
	}
	/**
	 * remark1 and remark are two separate free-text fields, and neither feeds the other.
	 */
	public String getRemark1()
	{
		return remark1;
	}
	public void setRemark1(String remark1)
	{
		this.remark1 = remark1;
	}
	public String getRemark()
	{
		return remark;
	}
	public void setRemark(String remark)
	{
		this.remark = remark;
	}
	public String getBelongId()
	{
		return belongId;
	}
	public void setBelongId(String belongId)
	{
		this.belongId = belongId;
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
	 * addUser and addTime are stored and returned by reference, so mutating the returned objects
	 * changes this record.
	 */
	public SysUser getAddUser()
	{
		return addUser;
	}
	public void setAddUser(SysUser addUser)
	{
		this.addUser = addUser;
	}
	public Date getAddTime()
	{
		return addTime;
	}
	public void setAddTime(Date addTime)
	{
		this.addTime = addTime;
	}
}
