/*
 * Declares user search, save, void, password change, and name lookup. The two query overloads
 * differ in paging.
 */
package com.th.demo.service.system;

public interface SysUserService {

	public String query(int page, int rows, String userDesc, String userId, String belongId);

	public String query(String userDesc, String belongId);

	public String queryByDept(String deptId);

	public String save(String json, String userId, String belongId);

	public String remove(String id, String userId);

	public String updatePassword(String userId, String oldPassword, String newPassword);

	/**
	 * queryByUserId returns the name itself rather than JSON.
	 */
	public String queryByUserId(String userId);
}
