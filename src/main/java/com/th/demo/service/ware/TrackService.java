/*
 * Declares one paged query filtered by plateNo and scoped by the caller's ids.
 */
package com.th.demo.service.ware;

public interface TrackService {

	String query(int page, int rows, String plateNo, String userId, String belongId);
}
