/*
 * Records one source plate folded into a merged stock entry. The source's layer, count, weight and
 * store id are kept in the fields ending in One. The merged layer, count, weight and store id are
 * kept beside them. Nothing here computes the merged values from the source values; the caller
 * sets both sides. The record also carries the inbound record id, descriptive goods strings, a
 * cancel flag, and the operator with the add time.
 */
package com.th.demo.model.ware;

import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：合并记录（每个原板一条）
 */
public class CombineRecord
{
	//主键
	private String	id;
	//仓库
	private String	wareName;
	//垛位
	private String	stackName;
	//原层次
	private Integer	orignalLayerOne;
	//合并后层次
	private Integer	combineLayer;
	//品名
	private String	materialName;
	//材质
	private String	standard;
	//规格
	private String	model;
	//客户
	private String	customerName;
	//原支数
	private Double	orignalCountOne;
	//原重量
	private Double	orignalWeightOne;
	//合并后支数
	private Double	combineCount;
	//合并后重量
	private Double	combineWeight;
	//入库记录id
	private String	inId;
	//原库存id
	private String	orignalStoreIdOne;
	//合并后库存id
	private String	combineStoreId;
	//取消标志
	private String	cancelFlag;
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

	public CombineRecord()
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
	 * orignalLayerOne and combineLayer are boxed Integers, so either can be unset (null)
	 * independently of the other.
	 */
	public Integer getOrignalLayerOne()
	{
		return orignalLayerOne;
	}
	public void setOrignalLayerOne(Integer orignalLayerOne)
	{
		this.orignalLayerOne = orignalLayerOne;
	}
	public Integer getCombineLayer()
	{
		return combineLayer;
	}
	public void setCombineLayer(Integer combineLayer)
	{
		this.combineLayer = combineLayer;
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
	 * The original and combined counts and weights are four independent Doubles. combineCount and
	 * combineWeight are not derived from orignalCountOne and orignalWeightOne in this class. Any
	 * of the four can be null.
	 */
	public Double getOrignalCountOne()
	{
		return orignalCountOne;
	}
	public void setOrignalCountOne(Double orignalCountOne)
	{
		this.orignalCountOne = orignalCountOne;
	}
	public Double getOrignalWeightOne()
	{
		return orignalWeightOne;
	}
	public void setOrignalWeightOne(Double orignalWeightOne)
	{
		this.orignalWeightOne = orignalWeightOne;
	}
	public Double getCombineCount()
	{
		return combineCount;
	}
	public void setCombineCount(Double combineCount)
	{
		this.combineCount = combineCount;
	}
	public Double getCombineWeight()
	{
		return combineWeight;
	}
	public void setCombineWeight(Double combineWeight)
	{
		this.combineWeight = combineWeight;
	}
	/**
	 * inId points at an inbound record, while orignalStoreIdOne and combineStoreId point at the
	 * stock entries before and after the merge. All three are plain strings with no checks, so a
	 * record may have the source and merged store ids equal or null.
	 */
	public String getInId()
	{
		return inId;
	}
	public void setInId(String inId)
	{
		this.inId = inId;
	}
	public String getOrignalStoreIdOne()
	{
		return orignalStoreIdOne;
	}
	public void setOrignalStoreIdOne(String orignalStoreIdOne)
	{
		this.orignalStoreIdOne = orignalStoreIdOne;
	}
	public String getCombineStoreId()
	{
		return combineStoreId;
	}
	public void setCombineStoreId(String combineStoreId)
	{
		this.combineStoreId = combineStoreId;
	}
	/**
	 * cancelFlag is a free-form string that is independent of every other field; setting it does
	 * not clear or change the stored counts or ids.
	 */
	public String getCancelFlag()
	{
		return cancelFlag;
	}
	public void setCancelFlag(String cancelFlag)
	{
		this.cancelFlag = cancelFlag;
	}
	/**
	 * wgtDcnMtcCd, edgeTy and productionPlace are copied descriptive strings, held the same way on
	 * the inbound and deficit records.
	 */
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
	 * addUser, and addTime below, are stored and returned by reference, so mutating the returned
	 * object changes this record.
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
