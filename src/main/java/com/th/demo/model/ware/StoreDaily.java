/*
 * Holds one daily stock entry for a customer, material and order, with four count and weight pairs
 * for in, hous, out and rm, plus ids, invoiceCompony and a recordDate string. Each setter stores
 * its value as given. Nothing here computes or checks how the pairs relate, such as rm against in
 * minus out.
 */
package com.th.demo.model.ware;

public class StoreDaily
{
    //主键
    private String		    id;
    //客户id
    private String			custId;
    //开票公司
    private String			invoiceCompony;
    //物料id
    private String			materialId;
    //入库单
    private String			ordNo;
    //入库支数
    private Double			inCount;
    //入库重量
    private Double			inWeight;
    //入库时间
    private String			recordDate;
    //账目支数
    private Double 			housCount;
    //账目重量
    private Double 			housWeight;
    //出库支数
    private Double			outCount;
    //出库重量
    private Double			outWeight;
    //在库支数
    private Double			rmCount;
    //在库重量
    private Double			rmWeight;
    
	/**
	 * All numeric fields are boxed Double, so an unset value reads as null, and unboxing it into a
	 * double, as in double w = getHousWeight(), throws NullPointerException.
	 */
	public Double getHousCount()
	{
		return housCount;
	}
	public void setHousCount(Double housCount)
	{
		this.housCount = housCount;
	}
	public Double getHousWeight()
	{
		return housWeight;
	}
	public void setHousWeight(Double housWeight)
	{
		this.housWeight = housWeight;
	}
	public Double getOutCount()
	{
		return outCount;
	}
	public void setOutCount(Double outCount)
	{
		this.outCount = outCount;
	}
	public Double getOutWeight()
	{
		return outWeight;
	}
	public void setOutWeight(Double outWeight)
	{
		this.outWeight = outWeight;
	}
	public Double getRmCount()
	{
		return rmCount;
	}
	public void setRmCount(Double rmCount)
	{
		this.rmCount = rmCount;
	}
	public Double getRmWeight()
	{
		return rmWeight;
	}
	public void setRmWeight(Double rmWeight)
	{
		this.rmWeight = rmWeight;
	}
	public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public String getCustId()
	{
		return custId;
	}
	public void setCustId(String custId)
	{
		this.custId = custId;
	}
	public String getInvoiceCompony()
	{
		return invoiceCompony;
	}
	public void setInvoiceCompony(String invoiceCompony)
	{
		this.invoiceCompony = invoiceCompony;
	}
	public String getMaterialId()
	{
		return materialId;
	}
	public void setMaterialId(String materialId)
	{
		this.materialId = materialId;
	}
	public String getOrdNo()
	{
		return ordNo;
	}
	public void setOrdNo(String ordNo)
	{
		this.ordNo = ordNo;
	}
	public Double getInCount()
	{
		return inCount;
	}
	public void setInCount(Double inCount)
	{
		this.inCount = inCount;
	}
	public Double getInWeight()
	{
		return inWeight;
	}
	public void setInWeight(Double inWeight)
	{
		this.inWeight = inWeight;
	}
	/**
	 * The date is kept as a String with no format check, so sorting or comparing entries by it
	 * follows text order rather than calendar order unless every caller uses one fixed-width
	 * format.
	 */
	public String getRecordDate()
	{
		return recordDate;
	}
	public void setRecordDate(String recordDate)
	{
		this.recordDate = recordDate;
	}
    

}
