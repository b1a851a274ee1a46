/*
 * Tests menus and roles through their endpoints with SystemTestBase's ok, page, array and idOf
 * helpers. saveMenu adds a menu under a parent and reads its id back by code, and grantToAdminRole
 * re-sends role R001's current grants plus one new menu, because a role-menu save replaces all of
 * a role's grants. The first test shows that the menu tree, menu list and routes follow the
 * logged-in user's role grants whatever userId is sent, the second covers menu editing and
 * removal, and the third checks how role-menu saves sort leaf, checked and half-checked menus.
 */
package com.th.demo.system;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 1-3: the user's menus, menu management, roles and what each role may open. */
class SysMenuRoleTest extends SystemTestBase {

	private String saveMenu(String pid, String code) throws Exception {
		// menuOpenBs "p/" plus the code and menuShow "1" are the fields the listing checks rely
		// on.
		ok(0, "/SysMenu/save.do", "menuPid", pid, "menuCode", code, "menuName", "名" + code, "menuOpenBs", "p/" + code, "menuShow", "1");
		// findFirst().get() throws when no menu with that code sits under the parent, failing the
		// test at the save.
		return page("/SysMenu/query.do", "pid", pid).stream().map(o -> (JSONObject) o)
				.filter(m -> code.equals(m.getString("menuCode"))).findFirst().get().getString("id");
	}

	/** Grants the admin role R001 its current menus plus the given leaf. */
	private void grantToAdminRole(String menuId) throws Exception {
		// data lists every menu granted to R001, parents included; the next request lists only the
		// leaves.
		JSONArray all = ok(0, "/SysRoleMenu/queryByRoleId.do", "roleId", "R001").getJSONArray("data");
		JSONArray leaf = ok(0, "/SysRoleMenu/queryByRoleIdOnlyLeaf.do", "roleId", "R001").getJSONArray("data");
		JSONArray checked = new JSONArray(), leaves = new JSONArray(), half = new JSONArray();
		// Rows with leafFlag "1" go back as checked and all others as half-checked, so each grant
		// is re-sent in the group it was read from.
		all.forEach(o -> ("1".equals(((JSONObject) o).getString("leafFlag")) ? checked : half)
				.add(((JSONObject) o).getString("menuId")));
		leaf.forEach(o -> leaves.add(((JSONObject) o).getString("menuId")));
		// The new menu joins both checked and leaves; omitting the existing ids would revoke them,
		// because a save replaces the grants.
		checked.add(menuId);
		leaves.add(menuId);
		ok(0, "/SysRoleMenu/save.do", "roleId", "R001", "checkedMenuIdLeaf", leaves.toJSONString(),
				"checkedMenuId", checked.toJSONString(), "halfCheckMenuId", half.toJSONString());
	}

	@Test
	void loggedInUserSeesMenusGrantedThroughRoles() throws Exception {
		String code = unique("t1");
		String root = saveMenu("0", code);
		String child = saveMenu(root, code + "c");
		// Before any grant the new root is missing from the user's tree.
		assertNull(idOf(array("/SysParent/queryTree.do", "userId", "1"), "id", root));
		grantToAdminRole(root);
		// Root and child are granted separately, each as a leaf, and the tree still nests child
		// under root.
		grantToAdminRole(child);

		JSONArray tree = array("/SysParent/queryTree.do", "userId", "1");
		String rootId = idOf(tree, "id", root);
		assertNotNull(rootId);
		JSONArray children = tree.stream().map(o -> (JSONObject) o).filter(n -> root.equals(n.getString("id")))
				.findFirst().get().getJSONArray("children");
		assertEquals(child, children.getJSONObject(0).getString("id"));
		assertNotNull(idOf(array("/SysParent/queryMenu.do", "userId", "1"), "id", root));
		// The route reply is checked as text: the child's title "名" plus its code plus "c" appears
		// in it.
		assertTrue(call("/SysParent/queryRoute.do", "userId", "1").contains("\"title\":\"名" + code + "c\""));
		assertNotNull(idOf(ok(0, "/SysParent/queryMenuForRoleMenu.do").getJSONArray("data"), "id", root));
		// the tree is the logged-in user's, whatever userId the request names
		assertNotNull(idOf(array("/SysParent/queryTree.do", "userId", "nobody"), "id", root));

		// a removed menu leaves the tree
		ok(0, "/SysMenu/remove.do", "id", root);
		// After removal the menu is gone from the tree even though R001's grant was not withdrawn.
		assertNull(idOf(array("/SysParent/queryTree.do", "userId", "1"), "id", root));
	}

	@Test
	void menusAreAddedListedChangedAndRemoved() throws Exception {
		String code = unique("t2");
		String id = saveMenu("999", code);
		assertNotNull(idOf(array("/SysMenu/queryMainMenu.do", "param1", "x"), "id", id));
		assertEquals("名" + code, ok(0, "/SysMenu/queryByMenuCode.do", "code", code).getJSONObject("data").getString("menuName"));
		// Not yet granted, the menu is missing from the app menus.
		assertNull(idOf(ok(0, "/SysMenu/queryAppMenu.do", "userId", "1").getJSONArray("data"), "id", id));
		grantToAdminRole(id);
		// After the grant it appears even for userId "nobody", so app menus also follow the
		// logged-in user.
		assertNotNull(idOf(ok(0, "/SysMenu/queryAppMenu.do", "userId", "nobody").getJSONArray("data"), "id", id));

		ok(0, "/SysMenu/save.do", "id", id, "menuPid", "999", "menuCode", code, "menuName", "改名");
		assertEquals("改名", ok(0, "/SysMenu/queryByMenuCode.do", "code", code).getJSONObject("data").getString("menuName"));

		ok(0, "/SysMenu/remove.do", "id", id);
		// Looking up a removed menu by code replies code 100 rather than 0 or 1.
		ok(100, "/SysMenu/queryByMenuCode.do", "code", code);
		assertNull(idOf(page("/SysMenu/query.do", "pid", "999"), "id", id));
		// Removing the same menu twice, removing an empty id and saving an unknown id are each
		// refused with code 1.
		ok(1, "/SysMenu/remove.do", "id", id);
		ok(1, "/SysMenu/remove.do", "id", "");
		ok(1, "/SysMenu/save.do", "id", "unknown", "menuName", "x");
	}

	@Test
	void rolesAndTheirMenusAreManaged() throws Exception {
		String name = unique("角色");
		ok(0, "/SysRole/save.do", "json", "{\"roleName\":\"" + name + "\",\"roleDesc\":\"d\"}");
		String id = idOf(page("/SysRole/query.do", "query", name), "roleName", name);
		assertNotNull(id);
		// Saving with the id renames the role; the search by the old name still finds it because
		// the new name begins with the old one.
		ok(0, "/SysRole/save.do", "json", "{\"id\":\"" + id + "\",\"roleName\":\"" + name + "x\"}");
		assertNotNull(idOf(page("/SysRole/query.do", "query", name), "roleName", name + "x"));

		// admin holds R001 only: the new role is offered, R001 is the user's role
		assertNotNull(idOf(ok(0, "/SysRole/querySystemRole.do", "selectUserId", "1").getJSONArray("data"), "id", id));
		JSONArray userRoles = ok(0, "/SysRole/queryUserRole.do", "selectUserId", "1").getJSONArray("data");
		assertNotNull(idOf(userRoles, "id", "R001"));
		assertNull(idOf(userRoles, "id", id));

		// leaf, checked parent and half-checked parent are all kept; only the leaf is "only leaf"
		ok(0, "/SysRoleMenu/save.do", "roleId", id, "checkedMenuIdLeaf", "[\"a\"]", "checkedMenuId", "[\"a\",\"b\"]",
				"halfCheckMenuId", "[\"c\"]");
		// The save keeps three rows, a, b and c, with a stored once although it appears in both
		// the leaf and checked lists.
		assertEquals(3, ok(0, "/SysRoleMenu/queryByRoleId.do", "roleId", id).getJSONArray("data").size());
		JSONArray leaf = ok(0, "/SysRoleMenu/queryByRoleIdOnlyLeaf.do", "roleId", id).getJSONArray("data");
		assertEquals(1, leaf.size());
		assertEquals("a", leaf.getJSONObject(0).getString("menuId"));
		// saving again replaces the grants
		ok(0, "/SysRoleMenu/save.do", "roleId", id, "checkedMenuIdLeaf", "[\"d\"]", "checkedMenuId", "[\"d\"]", "halfCheckMenuId", "[]");
		// The second save leaves only d, so earlier grants are dropped, not merged.
		assertEquals(1, ok(0, "/SysRoleMenu/queryByRoleId.do", "roleId", id).getJSONArray("data").size());

		ok(0, "/SysRole/remove.do", "id", id);
		assertNull(idOf(page("/SysRole/query.do", "query", name), "id", id));
		// A removed role is also withdrawn from the roles offered to a user.
		assertNull(idOf(ok(0, "/SysRole/querySystemRole.do", "selectUserId", "1").getJSONArray("data"), "id", id));
		ok(1, "/SysRole/remove.do", "id", "unknown");
		ok(1, "/SysRole/save.do", "json", "{\"id\":\"unknown\",\"roleName\":\"x\"}");
	}
}
