/*
 * One billable line created for a plate when it leaves the warehouse. It records where the plate
 * was stored (warehouse, stack, layer), what it is (material name, grade, size), the customer,
 * quantities and weights, and the fee parts that make up its total. accountFlag is 0 while the
 * line is open and 1 once settled, and fId then holds the id of the Account it was rolled into.
 * changeTime counts edits, and modifyId and modifyTime record the last one. cancelFlag 0 means the
 * line is valid, and belongId ties it to one unit.
 */
package com.th.demo.model.finance;

import com.th.demo.model.system.SysUser;
import java.util.Date;

/**
 * 描述：账单明细（出库时生成，结算后归入结算单）
 */
public class AccountDetail {
	//主键
	private String	id;
	//所属结算单id
	private String	fId;
	//0未结算；1已结算
	private String	accountFlag;
	//变更次数
	private Integer	changeTime;
	//记录类型
	private String	recordType;
	//钢板号
	private String	plateNo;
	//仓库
	private String	wareName;
	//垛位
	private String	stackName;
	//层
	private Integer	layer;
	//品名
	private String	materialName;
	//材质
	private String	standard;
	//规格
	private String	model;
	//客户名称
	private String	customerName;
	//数量
	private Double	count;
	//重量
	private Double	weight;
	//净重
	private Double	suttle;
	//收货地址
	private String	receiveAddress;
	//仓储费
	private Double	storagePrice;
	//过磅费
	private Double	weightPrice;
	//减免单价
	private Double	reduceUnitPrice;
	//减免金额
	private Double	reducePrice;
	//合计金额
	private Double	totalPrice;
	//添加人
	private SysUser	addUser;
	//添加时间
	private Date	addTime;
	//修改人
	private String	modifyId;
	//修改时间
	private Date	modifyTime;
	//作废标志 0有效
	private String	cancelFlag;
	//所属单位
	private String	belongId;

	public AccountDetail() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Meaningful only after settlement, when it names the Account that took in this line.
	 */
	public String getfId() {
		return fId;
	}

	public void setfId(String fId) {
		this.fId = fId;
	}

	public String getAccountFlag() {
		return accountFlag;
	}

	public void setAccountFlag(String accountFlag) {
		this.accountFlag = accountFlag;
	}

	/**
	 * Counts changes as an Integer; a new object starts with null, not 0.
	 */
	public Integer getChangeTime() {
		return changeTime;
	}

	public void setChangeTime(Integer changeTime) {
		this.changeTime = changeTime;
	}

	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	/**
	 * Same plate number field as the one in ModPriceLog and VerifyAccount.
	 */
	public String getPlateNo() {
		return plateNo;
	}

	public void setPlateNo(String plateNo) {
		this.plateNo = plateNo;
	}

	public String getWareName() {
		return wareName;
	}

	public void setWareName(String wareName) {
		this.wareName = wareName;
	}

	public String getStackName() {
		return stackName;
	}

	public void setStackName(String stackName) {
		this.stackName = stackName;
	}

	public Integer getLayer() {
		return layer;
	}

	public void setLayer(Integer layer) {
		this.layer = layer;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Quantity is a Double, so fractional counts are possible.
	 */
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

	public Double getSuttle() {
		return suttle;
	}

	public void setSuttle(Double suttle) {
		this.suttle = suttle;
	}

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}

	public Double getStoragePrice() {
		return storagePrice;
	}

	public void setStoragePrice(Double storagePrice) {
		this.storagePrice = storagePrice;
	}

	public Double getWeightPrice() {
		return weightPrice;
	}

	public void setWeightPrice(Double weightPrice) {
		this.weightPrice = weightPrice;
	}

	/**
	 * Reduction per unit; reducePrice holds the amount taken off.
	 */
	public Double getReduceUnitPrice() {
		return reduceUnitPrice;
	}

	public void setReduceUnitPrice(Double reduceUnitPrice) {
		this.reduceUnitPrice = reduceUnitPrice;
	}

	public Double getReducePrice() {
		return reducePrice;
	}

	public void setReducePrice(Double reducePrice) {
		this.reducePrice = reducePrice;
	}

	/**
	 * Total amount for the line, stored as given rather than computed here from the fee fields, so
	 * whoever changes a fee must also reset it.
	 */
	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	/**
	 * Creator held as a SysUser object, while the modifier is only an id string.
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
	 * The field's note only defines 0, which marks the line as valid.
	 */
	public String getCancelFlag() {
		return cancelFlag;
	}

	public void setCancelFlag(String cancelFlag) {
		this.cancelFlag = cancelFlag;
	}

	public String getBelongId() {
		return belongId;
	}

	public void setBelongId(String belongId) {
		this.belongId = belongId;
	}
}
