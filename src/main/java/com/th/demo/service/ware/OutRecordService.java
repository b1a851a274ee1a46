/*
 * Declares outbound-record searches and edits: account verification, price changes, deletion, and
 * re-dating.
 */
package com.th.demo.service.ware;

import java.util.Date;

public interface OutRecordService {

	/**
	 * The extra filters follow belongId in the order carNo, tallyPeople, ordNo, unlike
	 * InRecordService, which puts ordNo first; queryTotal uses this same order.
	 */
	String query(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId,
			String belongId, String carNo, String tallyPeople, String ordNo, String fkComponyName, String remark1);

	String queryTotal(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId,
			String belongId, String carNo, String tallyPeople, String ordNo, String fkComponyName, String remark1);

	/**
	 * All account amounts and the account date are passed as Strings, together with the json
	 * selection.
	 */
	String saveVerifyAcc(String json, String accWgt, String accAmt, String invoiceAmt, String accDate,
			String accReminder, String userId, String belongId);

	String savePriceMod(String json, String modPrice, String userId, String belongId);

	String deleteRecord(String json, String userId, String belongId);

	/**
	 * changeRecordOutDtm applies one new date to the records described in json.
	 */
	String changeRecordOutDtm(String json, Date dtm, String userId, String belongId);
}
