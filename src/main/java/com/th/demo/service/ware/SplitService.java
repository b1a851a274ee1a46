/*
 * Declares one split operation taking JSON, count and weight strings plus caller ids.
 */
package com.th.demo.service.ware;

public interface SplitService {

	String split(String json, String splitCount, String splitWeight, String userId, String belongId);
}
