/*
 * One line of a truck load. It ties a stock item, held as a full Store object, to its parent load
 * through the distributionId string, and carries add and cancel audit fields. The parent is
 * referenced only by id, so a detail does not hold the Distribution object. The Store, by
 * contrast, is an object reference.
 */
package com.th.demo.model.ware;

import java.util.Date;

/**
 * 描述：配货明细
 */
public class DistributionDetail
{
	//主键
	private String	id;
	//配货id
	private String	distributionId;
	//库存
	private Store	store;
	//添加人
	private String	addId;
	//添加时间
	private Date	addTime;
	//取消标志
	private String	cancelFlag;
	//取消人
	private String	cancelId;
	//取消时间
	private Date	cancelTime;
	//所属机构
	private String	belongId;

	public DistributionDetail()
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
	public String getDistributionId()
	{
		return distributionId;
	}
	public void setDistributionId(String distributionId)
	{
		this.distributionId = distributionId;
	}
	/**
	 * store is returned as the same instance that was set, so changes made through it are seen by
	 * every holder of that Store.
	 */
	public Store getStore()
	{
		return store;
	}
	public void setStore(Store store)
	{
		this.store = store;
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
	/**
	 * cancelFlag, cancelId and cancelTime are set independently; setting the flag alone leaves the
	 * canceller and time null.
	 */
	public String getCancelFlag()
	{
		return cancelFlag;
	}
	public void setCancelFlag(String cancelFlag)
	{
		this.cancelFlag = cancelFlag;
	}
	public String getCancelId()
	{
		return cancelId;
	}
	public void setCancelId(String cancelId)
	{
		this.cancelId = cancelId;
	}
	public Date getCancelTime()
	{
		return cancelTime;
	}
	public void setCancelTime(Date cancelTime)
	{
		this.cancelTime = cancelTime;
	}
	public String getBelongId()
	{
		return belongId;
	}
	public void setBelongId(String belongId)
	{
		this.belongId = belongId;
	}
}
