/*
 * Declares the paged combine-record search, filtered by ware, stack, item fields, customer, plate
 * number, and date range.
 */
package com.th.demo.service.ware;

import java.util.Date;

public interface CombineRecordService {

	String query(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId,
			String belongId);
}
