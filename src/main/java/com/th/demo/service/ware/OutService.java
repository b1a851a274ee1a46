/*
 * Declares four operations that take JSON or ids plus the caller's userId and belongId and return
 * String results; two may throw Exception.
 */
package com.th.demo.service.ware;

public interface OutService {

	String out(String json, String userId, String belongId) throws Exception;

	String back(String json, String to, String userId, String belongId);

	String outByDistribution(String json, String userId, String belongId) throws Exception;

	String changeCarNo(String distId, String carNo, String userId, String belongId);
}
