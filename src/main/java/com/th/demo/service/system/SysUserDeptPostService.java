/*
 * Declares user department-post assignments: listing a user's assignments, finding users by
 * comma-separated department and post ids, adding one, and voiding one.
 */
package com.th.demo.service.system;

import com.th.demo.model.system.SysUser;
import com.th.demo.model.system.SysUserDeptPostShow;

import java.util.List;

public interface SysUserDeptPostService {

	public List<SysUserDeptPostShow> query(String userId);

	public List<SysUser> queryByDeptPost(String deptId, String postId);

	public String save(String userId, String deptId, String postId, String addId);

	public String remove(String id, String userId);
}
