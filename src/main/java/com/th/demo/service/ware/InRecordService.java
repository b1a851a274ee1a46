/*
 * Declares inbound-record searches and edits: updating, deleting, and re-dating records given as
 * JSON.
 */
package com.th.demo.service.ware;

import java.util.Date;

public interface InRecordService {

	/**
	 * Besides the shared filters, query takes order number, car number, tally person, company
	 * name, and remark filters after belongId; queryTotal repeats the same list.
	 */
	String query(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId,
			String belongId, String ordNo, String carNo, String tallyPeople, String fkComponyName, String remark1);

	String queryTotal(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId,
			String belongId, String ordNo, String carNo, String tallyPeople, String fkComponyName, String remark1);

	String updateIn(String json, String userId, String belongId);

	String deleterecord(String json, String userId, String belongId);

	/**
	 * changeRecordInDtm applies one new in-time to the records described in json.
	 */
	String changeRecordInDtm(String json, Date ChangeInDtm, String userId, String belongId);
}
