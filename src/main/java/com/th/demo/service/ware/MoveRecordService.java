/*
 * Declares move-record searches filtered by ware, stack, item fields, customer, plate and date.
 */
package com.th.demo.service.ware;

import java.util.Date;

public interface MoveRecordService {

	/**
	 * Ware and stack each take an old and a new filter value, and queryTotal repeats the same
	 * argument list.
	 */
	String query(int page, int rows, String wareNameOld, String wareNameNew, String stackNameOld,
			String stackNameNew, String model, String materialName, String standard, String customerName,
			String plateNo, Date fromDate, Date toDate, String userId, String belongId);

	String queryTotal(int page, int rows, String wareNameOld, String wareNameNew, String stackNameOld,
			String stackNameNew, String model, String materialName, String standard, String customerName,
			String plateNo, Date fromDate, Date toDate, String userId, String belongId);
}
