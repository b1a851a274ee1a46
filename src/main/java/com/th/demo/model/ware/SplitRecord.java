/*
 * Describes one split of a stock row into two parts as a plain mutable bean with no logic. For
 * layer, count and weight it keeps three values each: the original, the part split off and the
 * part that remains. It also links three stock rows by id: the original one and the two that
 * result. No setter checks that the parts add up, so a caller splitting 10 pieces into 4 must set
 * the remaining 6 itself, and the same holds for weight. Only one warehouse name and one stack
 * name are stored, shared by all three parts.
 */
package com.th.demo.model.ware;

import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：拆分记录
 */
public class SplitRecord
{
	//主键
	private String	id;
	//仓库
	private String	wareName;
	//垛位
	private String	stackName;
	//原层次
	private Integer	orignalLayer;
	//拆出层次
	private Integer	splitLayer;
	//剩余层次
	private Integer	remainLayer;
	//品名
	private String	materialName;
	//材质
	private String	standard;
	//规格
	private String	model;
	//客户
	private String	customerName;
	//原支数
	private Double	orignalCount;
	//原重量
	private Double	orignalWeight;
	//拆出支数
	private Double	splitCount;
	//拆出重量
	private Double	splitWeight;
	//剩余支数
	private Double	remainCount;
	//剩余重量
	private Double	remainWeight;
	//入库记录id
	private String	inId;
	//原库存id
	private String	orignalStoreId;
	//拆出库存id
	private String	splitStoreId;
	//剩余库存id
	private String	remainStoreId;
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

	/**
	 * Leaves every field null; a record with only some of its original, split and remain values
	 * set is allowed.
	 */
	public SplitRecord()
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
	 * Three layers are kept, and the split and remaining layers need not equal the original one;
	 * nothing ties them together here.
	 */
	public Integer getOrignalLayer()
	{
		return orignalLayer;
	}
	public void setOrignalLayer(Integer orignalLayer)
	{
		this.orignalLayer = orignalLayer;
	}
	public Integer getSplitLayer()
	{
		return splitLayer;
	}
	public void setSplitLayer(Integer splitLayer)
	{
		this.splitLayer = splitLayer;
	}
	public Integer getRemainLayer()
	{
		return remainLayer;
	}
	public void setRemainLayer(Integer remainLayer)
	{
		this.remainLayer = remainLayer;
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
	 * Counts and weights are Double in each of their three forms, so each is null until set, and
	 * fractions are allowed.
	 */
	public Double getOrignalCount()
	{
		return orignalCount;
	}
	public void setOrignalCount(Double orignalCount)
	{
		this.orignalCount = orignalCount;
	}
	public Double getOrignalWeight()
	{
		return orignalWeight;
	}
	public void setOrignalWeight(Double orignalWeight)
	{
		this.orignalWeight = orignalWeight;
	}
	public Double getSplitCount()
	{
		return splitCount;
	}
	public void setSplitCount(Double splitCount)
	{
		this.splitCount = splitCount;
	}
	public Double getSplitWeight()
	{
		return splitWeight;
	}
	public void setSplitWeight(Double splitWeight)
	{
		this.splitWeight = splitWeight;
	}
	/**
	 * The remaining count is stored, not computed from the original and split counts, so it can
	 * disagree with them if a caller sets it inconsistently.
	 */
	public Double getRemainCount()
	{
		return remainCount;
	}
	public void setRemainCount(Double remainCount)
	{
		this.remainCount = remainCount;
	}
	public Double getRemainWeight()
	{
		return remainWeight;
	}
	public void setRemainWeight(Double remainWeight)
	{
		this.remainWeight = remainWeight;
	}
	public String getInId()
	{
		return inId;
	}
	public void setInId(String inId)
	{
		this.inId = inId;
	}
	/**
	 * The three store ids identify the row before the split and the two rows after it.
	 */
	public String getOrignalStoreId()
	{
		return orignalStoreId;
	}
	public void setOrignalStoreId(String orignalStoreId)
	{
		this.orignalStoreId = orignalStoreId;
	}
	public String getSplitStoreId()
	{
		return splitStoreId;
	}
	public void setSplitStoreId(String splitStoreId)
	{
		this.splitStoreId = splitStoreId;
	}
	public String getRemainStoreId()
	{
		return remainStoreId;
	}
	public void setRemainStoreId(String remainStoreId)
	{
		this.remainStoreId = remainStoreId;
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
	 * The operator is kept as a SysUser object, while the goods and locations are plain text.
	 */
	public SysUser getAddUser()
	{
		return addUser;
	}
	public void setAddUser(SysUser addUser)
	{
		this.addUser = addUser;
	}
	/**
	 * The add time is stored by reference, so the caller's Date is shared with this record.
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
