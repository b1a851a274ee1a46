/*
 * Holds one warehouse row: a name, audit fields for add, modify and cancel, and the owning unit.
 * Equality and hashing use only the id, so separately loaded Ware objects with the same id act as
 * one key in a hash-based map or set. The other accessors pass values through unchecked.
 */
package com.th.demo.model.maint;

import java.util.Date;
import java.util.Objects;

/**
 * 描述：仓库
 */
public class Ware {
	//主键
	private String	id;
	//仓库名称
	private String	name;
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

	public Ware() {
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
	 * 描述：按id判断是否同一仓库（导入时按仓库分组）
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The getClass check means a subclass of Ware never equals a plain Ware.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Only id is compared. For example, two Ware objects with id "W1" but different names are
		// equal, and two with null ids are also equal.
		return Objects.equals(id, ((Ware) o).id);
	}

	@Override
	public int hashCode() {
		// Kept in step with equals, and a null id hashes to 0. The id must not change while the
		// object is in use as a hash key.
		return Objects.hashCode(id);
	}

}
