/*
 * Links one warehouse id to one stack id; both start null and each setter stores its value without
 * checking it.
 */
package com.th.demo.model.ware;

/**
 *	仓库和货架中间表
 */
public class StoreOfWareStack 
{
	private String			wareId;
	private String			stackId;

	public String getWareId()
	{
		return wareId;
	}

	public void setWareId(String wareId)
	{
		this.wareId = wareId;
	}

	public String getStackId()
	{
		return stackId;
	}

	public void setStackId(String stackId)
	{
		this.stackId = stackId;
	}


}
