/*
 * Declares combining the items described by a JSON string.
 */
package com.th.demo.service.ware;

public interface CombineService {

	String combine(String json, String userId, String belongId);
}
