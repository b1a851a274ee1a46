/*
 * One reconciliation line per outbound plate, with fields grouped into three stages. The first
 * holds the reconciled weight and amount, with the date, writer and write time. The second holds
 * the invoice company, date, entered amount and entry time, and the third the payment method,
 * amount, date and entry time. Each stage has its own creation timestamp, so a null invoiceCrtTime
 * or rcvPayCrtTime shows that stage has not been recorded on this object. outRcdId points to the
 * outbound record, and uuid, not id, is the key.
 */
package com.th.demo.model.finance;

import java.util.Date;

/**
 * 描述：出库对账（售方台账），含开票与回款信息
 */
public class VerifyAccount {
	//主键
	private String	uuid;
	//关联出库记录id
	private String	outRcdId;
	//钢板号
	private String	plateNo;
	//出库时间
	private Date	outDate;
	//风控公司
	private String	fkComponey;
	//合作公司
	private String	hqComponey;
	//出库车号
	private String	outCarNo;
	//收货地点
	private String	rcvAddress;
	//对账重量
	private Double	accWgt;
	//对账金额
	private Double	accAmt;
	//开票金额
	private Double	invoiceAmt;
	//扣零金额
	private Double	accReminder;
	//对账日期
	private String	accDate;
	//对账写入时间
	private Date	crtTime;
	//对账人
	private String	crtUserId;
	//开票公司
	private String	invoiceCompany;
	//开票日期
	private String	invoiceDate;
	//录入的开票金额
	private Double	writeInvoiceAmt;
	//开票录入时间
	private Date	invoiceCrtTime;
	//回款方式
	private String	rcvPayMth;
	//回款金额
	private Double	rcvPayAmt;
	//回款日期
	private String	rcvPayDate;
	//回款录入时间
	private Date	rcvPayCrtTime;

	public VerifyAccount() {
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getOutRcdId() {
		return outRcdId;
	}

	public void setOutRcdId(String outRcdId) {
		this.outRcdId = outRcdId;
	}

	public String getPlateNo() {
		return plateNo;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	public Date getOutDate() {
		return outDate;
	}

	public void setOutDate(Date outDate) {
		this.outDate = outDate;
	}

	/**
	 * Risk-control company and, below it, the partner company, both free text.
	 */
	public String getFkComponey() {
		return fkComponey;
	}

	public void setFkComponey(String fkComponey) {
		this.fkComponey = fkComponey;
	}

	public String getHqComponey() {
		return hqComponey;
	}

	public void setHqComponey(String hqComponey) {
		this.hqComponey = hqComponey;
	}

	public String getOutCarNo() {
		return outCarNo;
	}

	public void setOutCarNo(String outCarNo) {
		this.outCarNo = outCarNo;
	}

	public String getRcvAddress() {
		return rcvAddress;
	}

	public void setRcvAddress(String rcvAddress) {
		this.rcvAddress = rcvAddress;
	}

	public Double getAccWgt() {
		return accWgt;
	}

	public void setAccWgt(Double accWgt) {
		this.accWgt = accWgt;
	}

	public Double getAccAmt() {
		return accAmt;
	}

	public void setAccAmt(Double accAmt) {
		this.accAmt = accAmt;
	}

	/**
	 * Invoice amount kept beside writeInvoiceAmt, the amount typed in at invoicing; the two can
	 * differ, and this class does not reconcile them.
	 */
	public Double getInvoiceAmt() {
		return invoiceAmt;
	}

	public void setInvoiceAmt(Double invoiceAmt) {
		this.invoiceAmt = invoiceAmt;
	}

	/**
	 * Amount knocked off as small change when reconciling; how it relates to accAmt is decided by
	 * the code that sets it.
	 */
	public Double getAccReminder() {
		return accReminder;
	}

	public void setAccReminder(Double accReminder) {
		this.accReminder = accReminder;
	}

	/**
	 * Reconciliation date stored as a string, while crtTime is a Date for the moment of writing.
	 */
	public String getAccDate() {
		return accDate;
	}

	public void setAccDate(String accDate) {
		this.accDate = accDate;
	}

	public Date getCrtTime() {
		return crtTime;
	}

	public void setCrtTime(Date crtTime) {
		this.crtTime = crtTime;
	}

	public String getCrtUserId() {
		return crtUserId;
	}

	public void setCrtUserId(String crtUserId) {
		this.crtUserId = crtUserId;
	}

	public String getInvoiceCompany() {
		return invoiceCompany;
	}

	public void setInvoiceCompany(String invoiceCompany) {
		this.invoiceCompany = invoiceCompany;
	}

	public String getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	public Double getWriteInvoiceAmt() {
		return writeInvoiceAmt;
	}

	public void setWriteInvoiceAmt(Double writeInvoiceAmt) {
		this.writeInvoiceAmt = writeInvoiceAmt;
	}

	public Date getInvoiceCrtTime() {
		return invoiceCrtTime;
	}

	public void setInvoiceCrtTime(Date invoiceCrtTime) {
		this.invoiceCrtTime = invoiceCrtTime;
	}

	public String getRcvPayMth() {
		return rcvPayMth;
	}

	public void setRcvPayMth(String rcvPayMth) {
		this.rcvPayMth = rcvPayMth;
	}

	/**
	 * Amount paid back for this line; with accAmt it gives what remains, so 800 reconciled and 500
	 * paid leaves 300.
	 */
	public Double getRcvPayAmt() {
		return rcvPayAmt;
	}

	public void setRcvPayAmt(Double rcvPayAmt) {
		this.rcvPayAmt = rcvPayAmt;
	}

	/**
	 * Payment date is text like accDate and invoiceDate, so its format is whatever the writer
	 * supplies.
	 */
	public String getRcvPayDate() {
		return rcvPayDate;
	}

	public void setRcvPayDate(String rcvPayDate) {
		this.rcvPayDate = rcvPayDate;
	}

	public Date getRcvPayCrtTime() {
		return rcvPayCrtTime;
	}

	public void setRcvPayCrtTime(Date rcvPayCrtTime) {
		this.rcvPayCrtTime = rcvPayCrtTime;
	}
}
