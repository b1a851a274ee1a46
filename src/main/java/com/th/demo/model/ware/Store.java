/*
 * Models one row of stock, one unit of goods per its class comment, as a mutable bean that also
 * defines a natural order by layer. Unlike the record classes, it refers to the warehouse, stack,
 * material and customer as model objects, and it links the inbound and outbound records by id.
 * Status is carried by three string flags for cancel, out and lock, and nothing in this class
 * reads them. Sorting a list of Store rows with Collections.sort puts them in ascending layer
 * order, with rows that have no layer first.
 */
package com.th.demo.model.ware;

import com.th.demo.model.maint.Customer;
import com.th.demo.model.maint.Material;
import com.th.demo.model.maint.Stack;
import com.th.demo.model.maint.Ware;
import java.util.Date;

/**
 * 描述：库存（每盘货物一行），按层从低到高排序
 */
public class Store implements Comparable<Store>
{
	//主键
	private String	id;
	//板号
	private String	plateNo;
	//层次
	private Integer	layer;
	//规格
	private String	model;
	//支数
	private Double	count;
	//重量
	private Double	weight;
	//仓库
	private Ware	ware;
	//垛位
	private Stack	stack;
	//物料
	private Material	material;
	//客户
	private Customer	customer;
	//货主单位
	private String	fkComponyId;
	//入库记录id
	private String	inId;
	//出库记录id
	private String	outId;
	//备注
	private String	remark;
	//垛位备注
	private String	remark1;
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
	//合约号
	private String	contractNo;
	//入库车号
	private String	carNo;
	//理货员
	private String	tallyPeople;
	//添加人
	private String	addId;
	//添加时间
	private Date	addTime;
	//修改人
	private String	modifyId;
	//修改时间
	private Date	modifyTime;
	//取消标志
	private String	cancelFlag;
	//出库标志
	private String	outFlag;
	//锁定标志
	private String	lockFlag;
	//所属机构
	private String	belongId;

	/**
	 * Leaves every field null, including the layer that compareTo reads.
	 */
	public Store()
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
	public String getPlateNo()
	{
		return plateNo;
	}
	public void setPlateNo(String plateNo)
	{
		this.plateNo = plateNo;
	}
	/**
	 * A null layer is allowed here; compareTo treats it as lower than every real layer.
	 */
	public Integer getLayer()
	{
		return layer;
	}
	public void setLayer(Integer layer)
	{
		this.layer = layer;
	}
	public String getModel()
	{
		return model;
	}
	public void setModel(String model)
	{
		this.model = model;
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
	 * Holds the Ware object itself, not its name, so a caller that wants a warehouse name must go
	 * through this reference and handle it being null.
	 */
	public Ware getWare()
	{
		return ware;
	}
	public void setWare(Ware ware)
	{
		this.ware = ware;
	}
	public Stack getStack()
	{
		return stack;
	}
	public void setStack(Stack stack)
	{
		this.stack = stack;
	}
	public Material getMaterial()
	{
		return material;
	}
	public void setMaterial(Material material)
	{
		this.material = material;
	}
	public Customer getCustomer()
	{
		return customer;
	}
	public void setCustomer(Customer customer)
	{
		this.customer = customer;
	}
	public String getFkComponyId()
	{
		return fkComponyId;
	}
	public void setFkComponyId(String fkComponyId)
	{
		this.fkComponyId = fkComponyId;
	}
	public String getInId()
	{
		return inId;
	}
	public void setInId(String inId)
	{
		this.inId = inId;
	}
	public String getOutId()
	{
		return outId;
	}
	public void setOutId(String outId)
	{
		this.outId = outId;
	}
	public String getRemark()
	{
		return remark;
	}
	public void setRemark(String remark)
	{
		this.remark = remark;
	}
	public String getRemark1()
	{
		return remark1;
	}
	public void setRemark1(String remark1)
	{
		this.remark1 = remark1;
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
	public String getContractNo()
	{
		return contractNo;
	}
	public void setContractNo(String contractNo)
	{
		this.contractNo = contractNo;
	}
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
	public String getAddId()
	{
		return addId;
	}
	public void setAddId(String addId)
	{
		this.addId = addId;
	}
	public Date getAddTime()
	{
		return addTime;
	}
	public void setAddTime(Date addTime)
	{
		this.addTime = addTime;
	}
	public String getModifyId()
	{
		return modifyId;
	}
	public void setModifyId(String modifyId)
	{
		this.modifyId = modifyId;
	}
	public Date getModifyTime()
	{
		return modifyTime;
	}
	public void setModifyTime(Date modifyTime)
	{
		this.modifyTime = modifyTime;
	}
	public String getCancelFlag()
	{
		return cancelFlag;
	}
	public void setCancelFlag(String cancelFlag)
	{
		this.cancelFlag = cancelFlag;
	}
	public String getOutFlag()
	{
		return outFlag;
	}
	public void setOutFlag(String outFlag)
	{
		this.outFlag = outFlag;
	}
	public String getLockFlag()
	{
		return lockFlag;
	}
	public void setLockFlag(String lockFlag)
	{
		this.lockFlag = lockFlag;
	}
	public String getBelongId()
	{
		return belongId;
	}
	public void setBelongId(String belongId)
	{
		this.belongId = belongId;
	}

	/**
	 * 描述：按层从低到高排序，层次相同时为0（排序稳定，保持原顺序）；层次为空的排在最前
	 */
	@Override
	public int compareTo(Store o)
	{
		// A null layer maps to Integer.MIN_VALUE so that null rows sort before any real layer; a
		// stored layer of Integer.MIN_VALUE therefore ties with null.
		int a = layer == null ? Integer.MIN_VALUE : layer.intValue();
		// The other row must itself be non-null, since its getter is called directly; a null
		// argument throws a NullPointerException.
		int b = o.getLayer() == null ? Integer.MIN_VALUE : o.getLayer().intValue();
		// Integer.compare is used instead of a - b because the sentinel makes subtraction
		// overflow. With a = 5 and b = Integer.MIN_VALUE, a - b wraps to a negative number and
		// would put 5 before null, while Integer.compare returns 1. Equal layers return 0, so
		// Collections.sort, which is stable, keeps their input order. A TreeSet or TreeMap keyed
		// on Store, however, would keep only one row per layer.
		return Integer.compare(a, b);
	}
}
