/*
 * Carries the summed figures for the total row of a record query as a plain bean with no logic. It
 * has plain count and weight sums, plus original, split and remaining sums that match the columns
 * of SplitRecord, so a query fills only the pairs it needs and the rest stay null.
 */
package com.th.demo.model.ware;

/**
 * 描述：记录查询的合计行
 */
public class TotalRecord {
	// 支数合计
	private Double count;
	// 重量合计
	private Double weight;
	// 原支数合计
	private Double orignalCount;
	// 原重量合计
	private Double orignalWeight;
	// 拆分支数合计
	private Double splitCount;
	// 拆分重量合计
	private Double splitWeight;
	// 剩余支数合计
	private Double remainCount;
	// 剩余重量合计
	private Double remainWeight;

	/**
	 * Leaves all eight sums null rather than zero, so an unfilled total reads back as null.
	 */
	public TotalRecord() {
	}

	public Double getCount() {
		return count;
	}

	public void setCount(Double count) {
		this.count = count;
	}

	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	public Double getOrignalCount() {
		return orignalCount;
	}

	public void setOrignalCount(Double orignalCount) {
		this.orignalCount = orignalCount;
	}

	public Double getOrignalWeight() {
		return orignalWeight;
	}

	public void setOrignalWeight(Double orignalWeight) {
		this.orignalWeight = orignalWeight;
	}

	public Double getSplitCount() {
		return splitCount;
	}

	public void setSplitCount(Double splitCount) {
		this.splitCount = splitCount;
	}

	public Double getSplitWeight() {
		return splitWeight;
	}

	public void setSplitWeight(Double splitWeight) {
		this.splitWeight = splitWeight;
	}

	public Double getRemainCount() {
		return remainCount;
	}

	public void setRemainCount(Double remainCount) {
		this.remainCount = remainCount;
	}

	public Double getRemainWeight() {
		return remainWeight;
	}

	public void setRemainWeight(Double remainWeight) {
		this.remainWeight = remainWeight;
	}
}
