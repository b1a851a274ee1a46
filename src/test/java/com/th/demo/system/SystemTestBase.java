package com.th.demo.system;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.th.demo.WebTestBase;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Helpers shared by the system area's tests. */
abstract class SystemTestBase extends WebTestBase {

	protected static String unique(String prefix) {
		return prefix + System.nanoTime();
	}

	/** Asserts a ResultJSON reply's code and returns the reply. */
	protected JSONObject ok(int code, String url, String... params) throws Exception {
		JSONObject reply = json(url, params);
		assertEquals(code, reply.getIntValue("code"), url + " " + reply);
		return reply;
	}

	/** The rows of a bare JSON array reply. */
	protected JSONArray array(String url, String... params) throws Exception {
		return JSON.parseArray(call(url, params));
	}

	/** The id of the first row whose field has the value, or null. */
	protected static String idOf(JSONArray rows, String field, String value) {
		for (int i = 0; i < rows.size(); i++) {
			if (value.equals(rows.getJSONObject(i).getString(field))) {
				return rows.getJSONObject(i).getString("id");
			}
		}
		return null;
	}

	protected JSONArray page(String url, String... params) throws Exception {
		String[] all = new String[params.length + 4];
		all[0] = "page";
		all[1] = "1";
		all[2] = "rows";
		all[3] = "1000";
		System.arraycopy(params, 0, all, 4, params.length);
		return ok(0, url, all).getJSONObject("data").getJSONArray("list");
	}
}
