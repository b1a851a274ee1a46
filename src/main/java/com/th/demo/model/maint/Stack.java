/*
 * Holds one stack position in a warehouse: name and code, the owning Ware object, the area by id,
 * grid position and size, a layering mode, audit and cancel fields, and the owning unit. Equality
 * and hashing both use only the id, so two instances loaded separately count as the same stack in
 * hash-based collections.
 */
package com.th.demo.model.maint;

import java.util.Date;
import java.util.Objects;

/**
 * 描述：垛位
 */
public class Stack {
	//主键
	private String	id;
	//垛位名称
	private String	name;
	//垛位编码
	private String	code;
	//所属仓库
	private Ware	ware;
	//所属区域
	private String	areaId;
	//X坐标
	private Integer	stackX;
	//Y坐标
	private Integer	stackY;
	//高
	private Integer	height;
	//宽
	private Integer	width;
	//分层方式 0不分层 1分层 2按层堆放
	private String	isLayer;
	//新增人
	private String	addId;
	//新增时间
	private Date	addTime;
	//修改人
	private String	modifyId;
	//修改时间
	private Date	modifyTime;
	//作废标志 0正常 9作废
	private String	cancelFlag;
	//作废人
	private String	cancelId;
	//作废时间
	private Date	cancelTime;
	//所属单位
	private String	belongId;

	public Stack() {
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

	public Ware getWare() {
		return ware;
	}

	public void setWare(Ware ware) {
		this.ware = ware;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	/**
	 * Position and size are boxed Integer values, and any of them may be null. Unboxing a null
	 * throws NullPointerException.
	 */
	public Integer getStackX() {
		return stackX;
	}

	public void setStackX(Integer stackX) {
		this.stackX = stackX;
	}

	public Integer getStackY() {
		return stackY;
	}

	public void setStackY(Integer stackY) {
		this.stackY = stackY;
	}

	public Integer getHeight() {
		return height;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}

	/**
	 * The layer mode is a string code, so compare it as text such as "0", "1" or "2".
	 */
	public String getIsLayer() {
		return isLayer;
	}

	public void setIsLayer(String isLayer) {
		this.isLayer = isLayer;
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

	/**
	 * 描述：按id判断是否同一垛位（导入时按垛位分组）
	 */
	@Override
	public boolean equals(Object o) {
		// The same-reference case returns true before any field is read.
		if (this == o) {
			return true;
		}
		// Uses getClass rather than instanceof, so a subclass instance never equals a plain Stack,
		// even with the same id.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Only id decides equality, and name, code and coordinates are ignored. For example, two
		// stacks with id "A" but different codes are equal. Two stacks with null ids are also
		// equal.
		return Objects.equals(id, ((Stack) o).id);
	}

	@Override
	public int hashCode() {
		// Matches equals by hashing the id alone, and a null id hashes to 0. Changing the id of a
		// stack already used as a HashSet entry or HashMap key makes it unreachable there.
		return Objects.hashCode(id);
	}

}
