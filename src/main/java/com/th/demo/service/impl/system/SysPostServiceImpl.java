/*
 * Lists all posts, pages them by name, and saves or voids one post through SysPostMapper. The
 * paged and saving methods return JSON strings, while queryAll returns the entity list. Saves and
 * removals both turn the mapper's affected-row count into a result with
 * Tools.moreThanZeroResultJSON.
 */
package com.th.demo.service.impl.system;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.system.SysPostMapper;
import com.th.demo.model.system.SysPost;
import com.th.demo.service.system.SysPostService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：系统管理 岗位
 */
@Service("SysPostService")
public class SysPostServiceImpl implements SysPostService {

	@Autowired
	public SysPostMapper sysPostMapper;

	/**
	 * 描述：查询所有岗位（下拉框）
	 */
	@Override
	public List<SysPost> queryAll() {
		return sysPostMapper.selectAll();
	}

	/**
	 * 描述：按岗位名称分页查询岗位
	 * @Param：String postName--岗位名称
	 */
	@Override
	public String query(int page, int rows, String postName) {
		// PageHelper pages only the next MyBatis query on this thread, so the select must follow
		// directly. For example, page 2 with rows 10 returns rows 11 to 20.
		PageHelper.startPage(page, rows);
		List<SysPost> list = sysPostMapper.select(postName);
		PageInfo<SysPost> pageInfo = new PageInfo<SysPost>(list);
		return JSONTools.toStringyyyyMMddHHmmss(pageInfo);
	}

	/**
	 * 描述：保存岗位，id为空新增，否则修改
	 * @Param：String id--岗位id；String postName--岗位名称；String postDesc--备注；String userId--登录人id
	 */
	@Override
	public String save(String id, String postName, String postDesc, String userId) {
		int num;
		SysPost post = new SysPost();
		post.setPostName(postName);
		post.setPostDesc(postDesc);
		// A null or empty id means a new post; any other id is treated as an existing key, and an
		// id that matches no row leaves num at 0.
		if (id != null && !id.equals("")) {
			//修改
			post.setId(id);
			post.setModifyId(userId);
			post.setModifyTime(new Date());
			num = sysPostMapper.updateByPrimaryKeySelective(post);
		} else {
			//新增
			post.setAddId(userId);
			post.setAddTime(new Date());
			// New rows start with cancel flag 0, and remove later sets it to 9 instead of deleting
			// the row.
			post.setCancelFlag("0");
			num = sysPostMapper.insert(post);
		}
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：删除岗位（作废）
	 * @Param：String id--岗位id；String userId--登录人id
	 */
	@Override
	public String remove(String id, String userId) {
		SysPost post = new SysPost();
		post.setId(id);
		post.setCancelFlag("9");
		post.setCancelId(userId);
		post.setCancelTime(new Date());
		int num = sysPostMapper.updateByPrimaryKeySelective(post);
		return Tools.moreThanZeroResultJSON(num);
	}
}
