/*
 * Logs one change of a stock item's owner or delivery address, keyed by storeId. The old and new
 * customer names sit side by side, as do the old and new receive addresses. Location and goods
 * details (warehouse, stack, layer, material, standard, model, plate number) are copied in as
 * plain strings and numbers, not as references, so they are not tied to any other object. The
 * operator is kept as a SysUser object with the add time, and there is no modify field.
 */
package com.th.demo.model.ware;

import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：货权变更记录（客户、收货地址）
 */
public class ChangeRecord
{
	//主键
	private String	id;
	//库存id
	private String	storeId;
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
	//原客户
	private String	customerNameOld;
	//新客户
	private String	customerNameNew;
	//原收货地址
	private String	receiveAddressOld;
	//新收货地址
	private String	receiveAddressNew;
	//支数
	private Double	count;
	//重量
	private Double	weight;
	//取消标志
	private String	cancelFlag;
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

	public ChangeRecord()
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
	/**
	 * storeId is the only link back to the stock item; the names and sizes below are separate
	 * copies that nothing here keeps in step with it.
	 */
	public String getStoreId()
	{
		return storeId;
	}
	public void setStoreId(String storeId)
	{
		this.storeId = storeId;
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
	/**
	 * The old and new customer names are separate fields, as are the two addresses. Nothing here
	 * checks that either pair actually differs, so an address-only change can carry equal old and
	 * new names.
	 */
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
	public String getReceiveAddressOld()
	{
		return receiveAddressOld;
	}
	public void setReceiveAddressOld(String receiveAddressOld)
	{
		this.receiveAddressOld = receiveAddressOld;
	}
	public String getReceiveAddressNew()
	{
		return receiveAddressNew;
	}
	public void setReceiveAddressNew(String receiveAddressNew)
	{
		this.receiveAddressNew = receiveAddressNew;
	}
	/**
	 * count is a Double rather than an integer, and like weight it starts null; the getters return
	 * null, not zero, when unset.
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
	 * cancelFlag is a free-form string; this class attaches no meaning to its values.
	 */
	public String getCancelFlag()
	{
		return cancelFlag;
	}
	public void setCancelFlag(String cancelFlag)
	{
		this.cancelFlag = cancelFlag;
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
	 * addUser is returned by reference, so a caller sees any later change made to that same
	 * SysUser object.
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
