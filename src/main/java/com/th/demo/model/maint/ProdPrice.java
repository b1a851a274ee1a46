/*
 * Holds the latest end price for one raw material, keyed by product name text, with who created it
 * and when. It carries no cancel or owning-unit fields.
 */
package com.th.demo.model.maint;

import java.util.Date;

/**
 * 描述：原料最新终端价格
 */
public class ProdPrice {
	//主键
	private String	id;
	//品名
	private String	prodNm;
	//价格
	private Double	price;
	//创建人
	private String	crtId;
	//创建时间
	private Date	crtTime;

	public ProdPrice() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getProdNm() {
		return prodNm;
	}

	public void setProdNm(String prodNm) {
		this.prodNm = prodNm;
	}

	/**
	 * The price is a boxed Double: null means no price is set, and auto-unboxing a null throws.
	 */
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getCrtId() {
		return crtId;
	}

	public void setCrtId(String crtId) {
		this.crtId = crtId;
	}

	public Date getCrtTime() {
		return crtTime;
	}

	public void setCrtTime(Date crtTime) {
		this.crtTime = crtTime;
	}

}
