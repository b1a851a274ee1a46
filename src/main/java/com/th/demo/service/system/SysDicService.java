/*
 * Declares paged dictionary queries by type, plus save from JSON and removal.
 */
package com.th.demo.service.system;

public interface SysDicService {

	public String query(int page, int rows, String dicType);

	public String queryByType(int page, int rows, String dicType);

	public String save(String json, String userId);

	public String remove(String id, String userId);
}
