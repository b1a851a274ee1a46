/*
 * Declares department operations: a parameterized query, a department tree, lookups by parent id
 * or by id, save, and remove.
 */
package com.th.demo.service.system;

import com.th.demo.model.system.SysDepartment;

import java.util.List;

public interface SysDepartmentService {

	public String query(String param);

	public String queryDeptTree();

	public List<SysDepartment> queryByFid(String fid);

	public SysDepartment queryById(String id);

	public String save(String id, String fid, String deptName, String deptDesc, String userId);

	public String remove(String id, String userId);
}
