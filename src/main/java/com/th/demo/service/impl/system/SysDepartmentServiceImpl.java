/*
 * Serves department maintenance through SysDepartmentMapper. Queries turn the flat list into a
 * nested tree. A save inserts or updates depending on whether an id was given, stamping the caller
 * and the time on the matching audit fields. Removal goes through deleteByUpdate9 with the cancel
 * audit fields set. Write methods return the affected-row count wrapped by
 * Tools.moreThanZeroResultJSON.
 */
package com.th.demo.service.impl.system;

import com.th.demo.mapping.system.SysDepartmentMapper;
import com.th.demo.model.system.SysDepartment;
import com.th.demo.model.system.TreeNode;
import com.th.demo.service.system.SysDepartmentService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：系统管理 部门
 */
@Service("SysDepartmentService")
public class SysDepartmentServiceImpl implements SysDepartmentService {

	@Autowired
	public SysDepartmentMapper sysDepartmentMapper;

	/**
	 * 描述：按条件查询部门，返回部门树（顶级部门上级id为0）
	 * @Param：String param--部门名称，为空查询全部
	 */
	@Override
	public String query(String param) {
		List<SysDepartment> list = sysDepartmentMapper.selectByParam(param);
		// Only departments whose parent id is "0" become roots, so a department that matches the
		// filter while its parent does not is left out of the tree.
		return JSONTools.toString(getTree(list, "0"));
	}

	/**
	 * 描述：查询全部部门树
	 */
	@Override
	public String queryDeptTree() {
		return query("");
	}

	/**
	 * 描述：查询下级部门
	 * @Param：String fid--上级部门id
	 */
	@Override
	public List<SysDepartment> queryByFid(String fid) {
		return sysDepartmentMapper.selectByFid(fid);
	}

	/**
	 * 描述：根据id查询部门
	 * @Param：String id--部门id
	 */
	@Override
	public SysDepartment queryById(String id) {
		return sysDepartmentMapper.selectByPrimaryKey(id);
	}

	/**
	 * 描述：保存部门，id为空新增，否则修改
	 * @Param：String id--部门id；String fid--上级部门id；String deptName--部门名称；String deptDesc--备注；String userId--登录人id
	 */
	@Override
	public String save(String id, String fid, String deptName, String deptDesc, String userId) {
		int num;
		SysDepartment dept = new SysDepartment();
		dept.setFid(fid);
		dept.setDeptName(deptName);
		dept.setDeptDesc(deptDesc);
		// Both null and the empty string count as no id, so either one leads to an insert.
		if (id != null && !id.equals("")) {
			//修改
			dept.setId(id);
			dept.setModifyId(userId);
			dept.setModifyTime(new Date());
			num = sysDepartmentMapper.updateByPrimaryKeySelective(dept);
		} else {
			//新增
			dept.setAddId(userId);
			dept.setAddTime(new Date());
			dept.setCancelFlag("0");
			num = sysDepartmentMapper.insert(dept);
		}
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * 描述：删除部门（作废）
	 * @Param：String id--部门id；String userId--登录人id
	 */
	@Override
	public String remove(String id, String userId) {
		SysDepartment dept = new SysDepartment();
		dept.setId(id);
		dept.setCancelId(userId);
		dept.setCancelTime(new Date());
		int num = sysDepartmentMapper.deleteByUpdate9(dept);
		return Tools.moreThanZeroResultJSON(num);
	}

	/**
	 * Builds the children of fid by scanning the whole list for rows with that parent and
	 * recursing on each match, so every level rescans the list. With A under "0" and B under A,
	 * getTree(list, "0") gives [A] with A's children [B].
	 */
	private List<TreeNode> getTree(List<SysDepartment> list, String fid) {
		List<TreeNode> tree = new ArrayList<TreeNode>();
		for (SysDepartment dept : list) {
			// Calling equals on fid means a row with a null parent id simply never matches instead
			// of throwing.
			if (fid.equals(dept.getFid())) {
				TreeNode node = new TreeNode();
				node.setId(dept.getId());
				node.setPid(dept.getFid());
				node.setLabel(dept.getDeptName());
				node.setChildren(getTree(list, dept.getId()));
				tree.add(node);
			}
		}
		return tree;
	}
}
