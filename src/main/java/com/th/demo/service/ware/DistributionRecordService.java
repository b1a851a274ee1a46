/*
 * Declares distribution-record searches filtered by truck number, ware, stack, item fields,
 * customer, plate, type, and date range.
 */
package com.th.demo.service.ware;

import java.util.Date;

public interface DistributionRecordService {

	String query(int page, int rows, String truckNo, String wareName, String stackName, String model,
			String materialName, String standard, String customerName, String plateNo, String type,
			Date fromDate, Date toDate, String userId, String belongId);

	/**
	 * queryTotal takes exactly the arguments of query, so both can share one filter set.
	 */
	String queryTotal(int page, int rows, String truckNo, String wareName, String stackName, String model,
			String materialName, String standard, String customerName, String plateNo, String type,
			Date fromDate, Date toDate, String userId, String belongId);
}
