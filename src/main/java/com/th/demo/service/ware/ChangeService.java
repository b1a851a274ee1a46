/*
 * Declares changing the customer and address for stock items given as JSON.
 */
package com.th.demo.service.ware;

public interface ChangeService {

	String changeCustomer(String json, String customer, String address, String userId, String belongId);
}
