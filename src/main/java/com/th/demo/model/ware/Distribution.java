/*
 * Describes one truck load. The header holds the truck number, total weight, total count, net
 * weight and the outFlag status. The load's detail lines are held in listDetail, each pointing
 * back by distributionId. The totals are stored fields, not computed from listDetail. After the
 * details change, the caller must reset sumWeight and sumCount itself.
 */
package com.th.demo.model.ware;

import java.util.Date;
import java.util.List;

/**
 * 描述：配货（车次）
 */
public class Distribution
{
	//主键
	private String	id;
	//车号
	private String	truckNo;
	//总重量
	private Double	sumWeight;
	//总支数
	private Double	sumCount;
	//净重
	private Double	suttle;
	//出库标志：0待出库，1已出库，2作废
	private String	outFlag;
	//添加人
	private String	addId;
	//添加时间
	private Date	addTime;
	//修改人
	private String	modifyId;
	//修改时间
	private Date	modifyTime;
	//所属机构
	private String	belongId;
	//配货明细
	private List<DistributionDetail>	listDetail;

	public Distribution()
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
	public String getTruckNo()
	{
		return truckNo;
	}
	public void setTruckNo(String truckNo)
	{
		this.truckNo = truckNo;
	}
	public Double getSumWeight()
	{
		return sumWeight;
	}
	public void setSumWeight(Double sumWeight)
	{
		this.sumWeight = sumWeight;
	}
	public Double getSumCount()
	{
		return sumCount;
	}
	public void setSumCount(Double sumCount)
	{
		this.sumCount = sumCount;
	}
	/**
	 * suttle is held separately from sumWeight, and nothing here relates the two.
	 */
	public Double getSuttle()
	{
		return suttle;
	}
	public void setSuttle(Double suttle)
	{
		this.suttle = suttle;
	}
	/**
	 * outFlag is a String, so its states are compared by value with equals.
	 */
	public String getOutFlag()
	{
		return outFlag;
	}
	public void setOutFlag(String outFlag)
	{
		this.outFlag = outFlag;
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
	public String getBelongId()
	{
		return belongId;
	}
	public void setBelongId(String belongId)
	{
		this.belongId = belongId;
	}
	/**
	 * listDetail is null until set, and the getter hands back the same list, so adding to it
	 * changes this object's details directly.
	 */
	public List<DistributionDetail> getListDetail()
	{
		return listDetail;
	}
	public void setListDetail(List<DistributionDetail> listDetail)
	{
		this.listDetail = listDetail;
	}
}
