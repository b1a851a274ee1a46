/*
 * Logs one price change on an outbound record: which outbound record and plate, the price before
 * and after, and who wrote the entry and when. Keeping rawPrice next to modPrice lets a change be
 * read back; for example, 120.0 to 110.0 is a cut of 10.0.
 */
package com.th.demo.model.finance;

import java.util.Date;

/**
 * 描述：出库调价日志
 */
public class ModPriceLog {
	//主键
	private String	id;
	//出库记录id
	private String	outRcdId;
	//钢板号
	private String	plateNo;
	//调价前价格
	private Double	rawPrice;
	//调价后价格
	private Double	modPrice;
	//写入时间
	private Date	crtTime;
	//写入人
	private String	crtUserId;

	public ModPriceLog() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Id of the outbound record whose price changed; VerifyAccount carries the same link.
	 */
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

	public Double getRawPrice() {
		return rawPrice;
	}

	public void setRawPrice(Double rawPrice) {
		this.rawPrice = rawPrice;
	}

	public Double getModPrice() {
		return modPrice;
	}

	public void setModPrice(Double modPrice) {
		this.modPrice = modPrice;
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
}
