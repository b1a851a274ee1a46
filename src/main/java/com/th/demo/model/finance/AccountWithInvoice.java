/*
 * Combines one settlement sheet's figures with the total invoiced against it. invoicePrice is a
 * sum over invoices, and the amount still to invoice is not stored: a sheet with price 1000 and
 * invoicePrice 600 leaves 400 for the reader to compute. accountCount is only filled by grouped
 * queries, where one row stands for several sheets.
 */
package com.th.demo.model.finance;

import java.util.Date;

/**
 * 描述：结算单及其开票合计
 */
public class AccountWithInvoice {
	//结算单id
	private String	id;
	//客户名称
	private String	customerName;
	//结算金额
	private Double	price;
	//结算重量
	private Double	weight;
	//单价
	private Double	unitPrice;
	//结算单数（分组查询）
	private Integer	accountCount;
	//已开票金额
	private Double	invoicePrice;
	//结算时间
	private Date	addTime;

	public AccountWithInvoice() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public Double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(Double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public Integer getAccountCount() {
		return accountCount;
	}

	public void setAccountCount(Integer accountCount) {
		this.accountCount = accountCount;
	}

	/**
	 * Null rather than 0 when nothing set it, so callers should check before subtracting.
	 */
	public Double getInvoicePrice() {
		return invoicePrice;
	}

	public void setInvoicePrice(Double invoicePrice) {
		this.invoicePrice = invoicePrice;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}
}
