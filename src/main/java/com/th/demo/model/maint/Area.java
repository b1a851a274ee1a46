/*
 * Holds one warehouse area row as a mutable bean: identity, name and code, the owning warehouse as
 * a full Ware object, audit fields for add, modify and cancel, and the owning unit. Each accessor
 * stores or returns its field as given, with no checks. Nulls pass through, and Date values are
 * shared by reference rather than copied.
 */
package com.th.demo.model.maint;

import java.util.Date;

/**
 * 描述：仓库区域
 */
public class Area {
	//主键
	private String	id;
	//区域名称
	private String	name;
	//区域编码
	private String	code;
	//所属仓库
	private Ware	ware;
	//新增人
	private String	addId;
	//新增时间
	private Date	addTime;
	//修改人
	private String	modifyId;
	//修改时间
	private Date	modifyTime;
	//作废标志 0正常 1作废
	private String	cancelFlag;
	//作废人
	private String	cancelId;
	//作废时间
	private Date	cancelTime;
	//所属单位
	private String	belongId;

	public Area() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Returns the whole Ware object, not its id. It is null until set, so a caller reading
	 * getWare().getId() must handle that case.
	 */
	public Ware getWare() {
		return ware;
	}

	public void setWare(Ware ware) {
		this.ware = ware;
	}

	public String getAddId() {
		return addId;
	}

	public void setAddId(String addId) {
		this.addId = addId;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public String getModifyId() {
		return modifyId;
	}

	public void setModifyId(String modifyId) {
		this.modifyId = modifyId;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	/**
	 * The cancel flag is a String, so tests must compare text such as "0", not a number.
	 */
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
