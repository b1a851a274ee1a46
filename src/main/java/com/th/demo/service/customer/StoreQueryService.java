/*
 * Declares a store query and a matching total query that take identical page, size, filter,
 * date-range, user, organization and order-number arguments and each return a String.
 */
package com.th.demo.service.customer;

public interface StoreQueryService {

	String query(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, String beginDate, String endDate, String userId,
			String belongId, String ordNo);

	String queryTotal(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, String beginDate, String endDate, String userId,
			String belongId, String ordNo);
}
