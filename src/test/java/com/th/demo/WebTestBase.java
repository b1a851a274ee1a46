package com.th.demo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Starts the whole program on the real database (bin/db.sh) and calls it as a client does:
 * log in through /SysLogin/login.do, then send the token, userId and belongId headers.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class WebTestBase {

	@Autowired
	protected MockMvc mvc;

	private static JSONObject admin;

	/** Logs in and returns the data of the reply: token and user. */
	protected JSONObject login(String username, String password) throws Exception {
		return JSON.parseObject(text(post("/SysLogin/login.do").param("username", username).param("password", password)));
	}

	/** The seeded administrator's login data. */
	protected JSONObject admin() throws Exception {
		if (admin == null) {
			admin = login("admin", "admin123").getJSONObject("data");
		}
		return admin;
	}

	/** Adds the headers that TokenInterceptor checks, for the given login data. */
	protected MockHttpServletRequestBuilder as(JSONObject login, MockHttpServletRequestBuilder request) {
		JSONObject user = login.getJSONObject("user");
		return request.header("token", login.getString("token")).header("userId", user.getString("id"))
				.header("belongId", user.getString("belongId"));
	}

	/** POSTs the name/value pairs as the administrator and returns the reply's text. */
	protected String call(String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = as(admin(), post(url));
		for (int i = 0; i + 1 < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return text(request);
	}

	/** POSTs as the administrator and parses the reply as JSON. */
	protected JSONObject json(String url, String... params) throws Exception {
		return JSON.parseObject(call(url, params));
	}

	protected String text(MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}
}
