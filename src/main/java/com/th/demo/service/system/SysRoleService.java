/*
 * Declares role search, save, void, and per-user role lookups. Every method except remove also
 * takes a belongId.
 */
package com.th.demo.service.system;

public interface SysRoleService {

	public String query(int page, int rows, String query, String userId, String belongId);

	public String save(String json, String userId, String belongId);

	public String remove(String id, String userId);

	public String querySystemRole(String selectUserId, String userId, String belongId);

	public String queryUserRole(String selectUserId, String userId, String belongId);
}
