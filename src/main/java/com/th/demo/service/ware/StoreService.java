/*
 * Declares paged and id-based queries plus modifications that take JSON or old and new values,
 * each returning its result as a String.
 */
package com.th.demo.service.ware;

public interface StoreService {

	String query(int page, int rows, String wareName, String stackName, String userId, String belongId);

	String queryLayerByStackId(String stackId, String userId, String belongId);

	String queryByWareIdStackId(String wareId, String stackId, String userId, String belongId);

	String modify(String json, String userId, String belongId);

	/**
	 * The widest query: page and rows, then ten text filters before userId and belongId.
	 */
	String queryStore(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, String ordNo, String remark1,
			String fkcustmerName, String userId, String belongId);

	/**
	 * This method and modifyCustomeradress take no userId or belongId, unlike the other seven
	 * methods.
	 */
	String modifyCustomer(String id, String customerNameOld, String customerNameNew);

	String modifyCustomeradress(String id, String customerAddressOld, String customerAddressNew);

	String changeStack(String json, String newWare, String newStack, String newRemark1, String newRemark,
			String userId, String belongId);

	String changeCustName(String json, String newCustomername, String newFKCustomername, String userId,
			String belongId);
}
