/*
 * Declares the post operations that SysPostServiceImpl provides: an entity list, a paged JSON
 * search, save, and soft removal.
 */
package com.th.demo.service.system;

import com.th.demo.model.system.SysPost;

import java.util.List;

public interface SysPostService {

	public List<SysPost> queryAll();

	public String query(int page, int rows, String postName);

	public String save(String id, String postName, String postDesc, String userId);

	public String remove(String id, String userId);
}
