/*
 * One invoice issued against a settlement sheet and linked by accountId to the Account id, with
 * its amount, creator and owning unit. cancelFlag is 0 for a valid invoice and 1 for a cancelled
 * one, and cancelId and cancelTime record who cancelled it and when. Totals such as
 * AccountWithInvoice.invoicePrice only make sense if cancelled rows are left out.
 */
package com.th.demo.model.finance;

import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：结算单发票
 */
public class Invoice {
	//主键
	private String	id;
	//结算单id
	private String	accountId;
	//发票金额
	private Double	price;
	//添加人
	private SysUser	addUser;
	//添加时间
	private Date	addTime;
	//作废标志 0有效 1作废
	private String	cancelFlag;
	//作废人
	private String	cancelId;
	//作废时间
	private Date	cancelTime;
	//所属单位
	private String	belongId;

	public Invoice() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	/**
	 * Creator kept as a SysUser object, while the canceller is just an id string.
	 */
	public SysUser getAddUser() {
		return addUser;
	}

	public void setAddUser(SysUser addUser) {
		this.addUser = addUser;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public String getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public String getCancelId() {
		return cancelId;
	}

	public void setCancelId(String cancelId) {
		this.cancelId = cancelId;
	}

	public Date getCancelTime() {
		return cancelTime;
	}

	public void setCancelTime(Date cancelTime) {
		this.cancelTime = cancelTime;
	}

	public String getBelongId() {
		return belongId;
	}

	public void setBelongId(String belongId) {
		this.belongId = belongId;
	}
}
