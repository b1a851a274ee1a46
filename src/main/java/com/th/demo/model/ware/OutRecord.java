/*
 * Holds one line of stock leaving the warehouse, or coming back, as a plain mutable bean with a
 * getter and setter per field and no logic. It records the warehouse, stack and layer the goods
 * left from, and names the goods, customer and owner unit as text. Other records are linked only
 * by string ids: the inbound record, a distribution and an account check. Nothing here loads or
 * validates those targets. The record type and the separate back flag are both plain strings that
 * this class never interprets.
 */
package com.th.demo.model.ware;

import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：出库记录
 */
public class OutRecord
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
	//入库记录id
	private String	inId;
	//记录类型：1出库，0退回
	private String	recordType;
	//退回标志
	private String	backFlag;
	//配货id
	private String	distributionId;
	//出库车号
	private String	outCarNo;
	//开票单价
	private Double	invoicePrice;
	//核账id
	private String	verifyAccountId;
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

	/**
	 * Leaves every field null, including the wrapper-typed layer, count, weight and invoice price.
	 */
	public OutRecord()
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
	 * Returns the owner unit as a name string; Store keeps the same unit only as fkComponyId.
	 */
	public String getFkComponyName()
	{
		return fkComponyName;
	}
	public void setFkComponyName(String fkComponyName)
	{
		this.fkComponyName = fkComponyName;
	}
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
	 * The inbound record id is the same kind of key that Store keeps in its inId field, so an
	 * outbound line and a stock row can be matched on it.
	 */
	public String getInId()
	{
		return inId;
	}
	public void setInId(String inId)
	{
		this.inId = inId;
	}
	/**
	 * The type is kept as text, so a caller must set the exact strings its field comment gives
	 * rather than numbers.
	 */
	public String getRecordType()
	{
		return recordType;
	}
	public void setRecordType(String recordType)
	{
		this.recordType = recordType;
	}
	public String getBackFlag()
	{
		return backFlag;
	}
	public void setBackFlag(String backFlag)
	{
		this.backFlag = backFlag;
	}
	public String getDistributionId()
	{
		return distributionId;
	}
	public void setDistributionId(String distributionId)
	{
		this.distributionId = distributionId;
	}
	public String getOutCarNo()
	{
		return outCarNo;
	}
	public void setOutCarNo(String outCarNo)
	{
		this.outCarNo = outCarNo;
	}
	/**
	 * Null when no invoice price has been set; unboxing it to a double in that state throws.
	 */
	public Double getInvoicePrice()
	{
		return invoicePrice;
	}
	public void setInvoicePrice(Double invoicePrice)
	{
		this.invoicePrice = invoicePrice;
	}
	public String getVerifyAccountId()
	{
		return verifyAccountId;
	}
	public void setVerifyAccountId(String verifyAccountId)
	{
		this.verifyAccountId = verifyAccountId;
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
	/**
	 * remark1 is a separate stack note kept apart from the general remark; setting one never
	 * touches the other.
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
	public SysUser getAddUser()
	{
		return addUser;
	}
	public void setAddUser(SysUser addUser)
	{
		this.addUser = addUser;
	}
	/**
	 * Stored by reference like every field here, so the caller's Date object is shared with this
	 * record.
	 */
	public Date getAddTime()
	{
		return addTime;
	}
	public void setAddTime(Date addTime)
	{
		this.addTime = addTime;
	}
}
