/*
 * Declares a daily query whose date arrives as text, hence ParseException.
 */
package com.th.demo.service.ware;

import java.text.ParseException;

public interface StoreDailyService {

	String query(String queryDate, String userId, String belongId) throws ParseException;
}
