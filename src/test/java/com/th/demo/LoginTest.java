/*
 * Checks login through the web layer. A correct password gives code 0 with a token and the seeded
 * user, and a wrong one gives code 1. A guarded call without a matching token gives code 101.
 */
package com.th.demo;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class LoginTest extends WebTestBase {

	@Test
	void loginGivesTokenAndUserThatOpenTheUserList() throws Exception {
		// The seeded administrator is user id 1 in belongId T001, and the user query lists it
		// first.
		JSONObject reply = login("admin", "admin123");
		assertEquals(0, reply.getIntValue("code"));
		JSONObject data = reply.getJSONObject("data");
		assertNotNull(data.getString("token"));
		assertEquals("1", data.getJSONObject("user").getString("id"));
		assertEquals("T001", data.getJSONObject("user").getString("belongId"));

		// json() authenticates with the cached admin() login, which is separate from the login
		// just made.
		JSONObject users = json("/SysUser/query.do", "page", "1", "rows", "10");
		assertEquals(0, users.getIntValue("code"));
		assertEquals("admin", users.getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("userCode"));
	}

	@Test
	void wrongPasswordIsRefused() throws Exception {
		assertEquals(1, login("admin", "wrong").getIntValue("code"));
	}

	@Test
	void callsWithoutOrWithForeignTokenGetCode101() throws Exception {
		// A request with no token header at all gets code 101.
		assertEquals(101, JSONObject.parseObject(text(post("/SysUser/query.do").param("page", "1").param("rows", "10"))).getIntValue("code"));
		JSONObject other = admin();
		// A genuine token sent with a different userId header is also refused, so the token must
		// match the claimed user.
		String forged = text(post("/SysUser/query.do").param("page", "1").param("rows", "10")
				.header("token", other.getString("token")).header("userId", "someone-else"));
		assertEquals(101, JSONObject.parseObject(forged).getIntValue("code"));
		// a path parameter naming "show" does not open a guarded endpoint
		assertEquals(101, JSONObject.parseObject(text(post("/SysUser/query.do;show").param("page", "1").param("rows", "10")
				.header("userId", "1"))).getIntValue("code"));
	}
}
