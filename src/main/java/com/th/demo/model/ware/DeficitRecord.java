/*
 * Logs either a weight shortfall or its recovery against one stock item, with storeId pointing at
 * the item. Both kinds of row have the same shape, and only recordType tells them apart. Goods and
 * location details, the customer, the receive address and descriptive codes are copied in as plain
 * strings and numbers. backFlag and cancelFlag are two further independent markers, and the
 * operator is kept as a SysUser object with the add time.
 */
package com.th.demo.model.ware;

import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：亏吨记录
 */
public class DeficitRecord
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
	//支数
	private Double	count;
	//重量
	private Double	weight;
	//记录类型：1亏吨，0找回
	private String	recordType;
	//原因
	private String	reason;
	//库存id
	private String	storeId;
	//找回标志
	private String	backFlag;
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

	public DeficitRecord()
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
	 * layer is a boxed Integer and may be null, so sorting or comparing by layer must handle the
	 * unset case.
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
	 * count and weight are Doubles that start null. Whether a recovery row stores a positive or
	 * negative weight is not fixed here, so the sign comes from whoever fills it.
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
	 * recordType is a String, so callers must compare it with equals rather than ==. A shortfall
	 * row and a recovery row differ only in this field.
	 */
	public String getRecordType()
	{
		return recordType;
	}
	public void setRecordType(String recordType)
	{
		this.recordType = recordType;
	}
	public String getReason()
	{
		return reason;
	}
	public void setReason(String reason)
	{
		this.reason = reason;
	}
	/**
	 * storeId is the only link to the stock item; the descriptive fields are copies and are not
	 * refreshed from it.
	 */
	public String getStoreId()
	{
		return storeId;
	}
	public void setStoreId(String storeId)
	{
		this.storeId = storeId;
	}
	/**
	 * backFlag and cancelFlag are independent strings, so a record can carry either marker, both
	 * or neither; nothing here enforces an order between them.
	 */
	public String getBackFlag()
	{
		return backFlag;
	}
	public void setBackFlag(String backFlag)
	{
		this.backFlag = backFlag;
	}
	public String getCancelFlag()
	{
		return cancelFlag;
	}
	public void setCancelFlag(String cancelFlag)
	{
		this.cancelFlag = cancelFlag;
	}
	/**
	 * receiveAddress is a plain copy; changing the stock item's address elsewhere does not update
	 * it.
	 */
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
	 * addUser and addTime are stored and returned by reference, with no copying.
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
