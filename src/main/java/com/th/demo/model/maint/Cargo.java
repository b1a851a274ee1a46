/*
 * Holds one cargo record as plain state: an id, two Customer links, two weights and a belongId.
 * Each value is read and written through its own getter and setter, with no checks and no derived
 * values. A new instance has null references and both weights at 0.0.
 */
package com.th.demo.model.maint;

public class Cargo {
	private String	id;
	private Customer	uperCustomer;
	private Customer Customer;
	private double		sumWeight;
	private double		useWeight;
	private String		belongId;


	public String getId()
	{
		return id;
	}
	
	public void setId(String id)
	{
		this.id = id;
	}
	
	public Customer getUperCustomer()
	{
		return uperCustomer;
	}
	
	public void setUperCustomer(Customer uperCustomer)
	{
		this.uperCustomer = uperCustomer;
	}
	
	public Customer getCustomer()
	{
		return Customer;
	}
	
	public void setCustomer(Customer customer)
	{
		Customer = customer;
	}
	
	public double getSumWeight()
	{
		return sumWeight;
	}
	
	public void setSumWeight(double sumWeight)
	{
		this.sumWeight = sumWeight;
	}

	public String getBelongId()
	{
		return belongId;
	}

	public void setBelongId(String belongId)
	{
		this.belongId = belongId;
	}

	public double getUseWeight()
	{
		return useWeight;
	}

	public void setUseWeight(double useWeight)
	{
		this.useWeight = useWeight;
	}
}
