/*
 * Summary row of money receivable, one per customer or, when a single customer is queried, one per
 * date, held as text in rcvDate. It totals plate count, weight and amount due, and accountPrice
 * shows how much of that is already settled, so 5000 due with 3000 settled leaves 2000 unsettled.
 */
package com.th.demo.model.finance;

/**
 * 描述：应收金额汇总
 */
public class RcvMoney {
	//客户名称
	private String	customerName;
	//日期（按客户查询时）
	private String	rcvDate;
	//钢板数
	private Integer	plateCount;
	//重量
	private Double	weight;
	//应收金额
	private Double	totalPrice;
	//已结算金额
	private Double	accountPrice;

	public RcvMoney() {
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getRcvDate() {
		return rcvDate;
	}

	public void setRcvDate(String rcvDate) {
		this.rcvDate = rcvDate;
	}

	public Integer getPlateCount() {
		return plateCount;
	}

	public void setPlateCount(Integer plateCount) {
		this.plateCount = plateCount;
	}

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public Double getAccountPrice() {
		return accountPrice;
	}

	public void setAccountPrice(Double accountPrice) {
		this.accountPrice = accountPrice;
	}
}
