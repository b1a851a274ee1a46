/*
 * Tests user, department, post and user-department-post management through their endpoints.
 * saveUser and saveDept create a record and read its id back from a listing, and the tests then
 * edit, query and remove it, expecting a code 1 refusal when an id is unknown or already removed.
 * The user test also logs in as the new user to change the password and checks which passwords
 * work afterwards. The post test ties a new user, department and post together and follows the
 * link through each lookup before removing it.
 */
package com.th.demo.system;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Jobs 4-6: users, departments, posts and who holds which post in which department. */
class SysUserDeptTest extends SystemTestBase {

	private String saveUser(String code) throws Exception {
		// Every user starts with password p1, which the password test depends on.
		ok(0, "/SysUser/save.do", "json", "{\"userCode\":\"" + code + "\",\"userName\":\"名" + code + "\",\"password\":\"p1\"}");
		// The search by userDesc matches the user code, and idOf picks the row with exactly that
		// code.
		return idOf(page("/SysUser/query.do", "userDesc", code), "userCode", code);
	}

	private String saveDept(String fid, String name) throws Exception {
		ok(0, "/SysDepartment/save.do", "fid", fid, "deptName", name, "deptDesc", "d");
		// queryByFid returns a bare array of the parent's children, searched by the unique name.
		return idOf(array("/SysDepartment/queryByFid.do", "fid", fid), "deptName", name);
	}

	@Test
	void usersAreManagedAndChangeTheirPassword() throws Exception {
		String code = unique("u");
		String id = saveUser(code);
		assertNotNull(id);
		JSONObject user = page("/SysUser/query.do", "userDesc", code).getJSONObject(0);
		// A user saved without belongId receives "T001".
		assertEquals("T001", user.getString("belongId"));
		// an edit without password keeps the password
		ok(0, "/SysUser/save.do", "json", "{\"id\":\"" + id + "\",\"userName\":\"改名\",\"password\":\"\"}");
		assertEquals("改名", page("/SysUser/query.do", "userDesc", code).getJSONObject(0).getString("userName"));
		// Login with p1 still works after the edit, so the empty password was ignored.
		JSONObject login = login(code, "p1");
		assertEquals(0, login.getIntValue("code"));

		JSONObject data = login.getJSONObject("data");
		// The request carries the new user's login data; a wrong old password gets code 1 and
		// leaves the password as it was.
		assertEquals(1, JSONObject.parseObject(text(as(data, post("/SysUser/updatePassword.do"))
				.param("oldPassword", "wrong").param("newPassword", "p2"))).getIntValue("code"));
		assertEquals(0, JSONObject.parseObject(text(as(data, post("/SysUser/updatePassword.do"))
				.param("oldPassword", "p1").param("newPassword", "p2"))).getIntValue("code"));
		// After the change p1 fails and p2 works.
		assertEquals(1, login(code, "p1").getIntValue("code"));
		assertEquals(0, login(code, "p2").getIntValue("code"));

		ok(0, "/SysUser/remove.do", "id", id);
		assertEquals(0, page("/SysUser/query.do", "userDesc", code).size());
		// A removed user can no longer log in.
		assertEquals(1, login(code, "p2").getIntValue("code"));
		ok(1, "/SysUser/remove.do", "id", "unknown");
		ok(1, "/SysUser/save.do", "json", "{\"id\":\"unknown\",\"userName\":\"x\"}");
	}

	@Test
	void departmentsFormATree() throws Exception {
		String name = unique("部门");
		String root = saveDept("0", name);
		String child = saveDept(root, name + "子");
		JSONArray tree = ok(0, "/SysDepartment/queryTree.do").getJSONArray("data");
		JSONObject node = (JSONObject) tree.stream().filter(o -> root.equals(((JSONObject) o).getString("id"))).findFirst().get();
		assertEquals(child, node.getJSONArray("children").getJSONObject(0).getString("id"));
		assertTrue(call("/SysDepartment/queryDeptTree.do").contains(child));
		// queryById replies with the bare department name as text, not JSON.
		assertEquals(name + "子", call("/SysDepartment/queryById.do", "id", child));

		ok(0, "/SysDepartment/save.do", "id", child, "fid", root, "deptName", name + "改");
		assertEquals(name + "改", call("/SysDepartment/queryById.do", "id", child));
		ok(0, "/SysDepartment/remove.do", "id", child);
		assertEquals(0, array("/SysDepartment/queryByFid.do", "fid", root).size());
		// Removing the child a second time is refused.
		ok(1, "/SysDepartment/remove.do", "id", child);
		ok(1, "/SysDepartment/save.do", "id", "unknown", "deptName", "x");
		// The root is removed last, after its only child.
		ok(0, "/SysDepartment/remove.do", "id", root);
	}

	@Test
	void postsAndUserDeptPostLinks() throws Exception {
		String name = unique("岗位");
		ok(0, "/SysPost/save.do", "postName", name, "postDesc", "d");
		String post = idOf(page("/SysPost/query.do", "postName", name), "postName", name);
		// the combo box shows the same 24-hour add time as the paged list
		JSONObject combo = (JSONObject) array("/SysPost/queryComboBox.do").stream()
				.filter(o -> post.equals(((JSONObject) o).getString("id"))).findFirst().get();
		assertEquals(page("/SysPost/query.do", "postName", name).getJSONObject(0).getString("addTime"), combo.getString("addTime"));
		ok(0, "/SysPost/save.do", "id", post, "postName", name, "postDesc", "d2");
		assertEquals("d2", page("/SysPost/query.do", "postName", name).getJSONObject(0).getString("postDesc"));

		String user = saveUser(unique("u"));
		String dept = saveDept("0", unique("部门"));
		// The link endpoint's reply is parsed by hand and checked for code 0.
		assertEquals(0, JSONObject.parseObject(call("/SysUserDeptPost/save.do", "userId", user, "deptId", dept, "postId", post,
				"addId", "admin")).getIntValue("code"));
		JSONArray links = array("/SysUserDeptPost/query.do", "userId", user);
		assertEquals(1, links.size());
		assertEquals(name, links.getJSONObject(0).getString("postName"));
		// queryByDeptPost returns a bare array of users holding the post in the department.
		assertNotNull(idOf(array("/SysUserDeptPost/queryByDeptPost.do", "deptId", dept, "postId", post), "id", user));
		assertNotNull(idOf(ok(0, "/SysUser/queryByDept.do", "deptId", dept).getJSONArray("data"), "id", user));
		// one id missing: all users, in the user service's reply
		assertNotNull(idOf(JSONObject.parseObject(call("/SysUserDeptPost/queryByDeptPost.do", "deptId", dept)).getJSONArray("data"), "id", user));

		String link = links.getJSONObject(0).getString("id");
		assertEquals(0, JSONObject.parseObject(call("/SysUserDeptPost/remove.do", "id", link, "userId", "admin")).getIntValue("code"));
		assertEquals(0, array("/SysUserDeptPost/query.do", "userId", user).size());
		// A second removal of the same link replies code 1.
		assertEquals(1, JSONObject.parseObject(call("/SysUserDeptPost/remove.do", "id", link, "userId", "admin")).getIntValue("code"));

		ok(0, "/SysPost/remove.do", "id", post);
		// A removed post leaves the combo box list.
		assertNull(idOf(array("/SysPost/queryComboBox.do"), "id", post));
		ok(1, "/SysPost/remove.do", "id", "unknown");
	}

	@Test
	void bothViewsOpenWithoutToken() throws Exception {
		// Each view answers a GET and its page refers to the endpoint it loads data from.
		assertTrue(text(get("/SysPost/show.do")).contains("query.do"));
		assertTrue(text(get("/SysUserDeptPost/show.do")).contains("queryByDeptPost.do"));
	}
}
