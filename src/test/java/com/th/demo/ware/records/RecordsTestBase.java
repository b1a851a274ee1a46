/*
 * Builds the master data the record tests share, and gives them plate entry, stock lookup and
 * reply checks. With a per-class lifecycle, master() runs once as an instance method and fills the
 * fields before any test. It saves one ware, two stacks, two customers and one material, then
 * looks each one up by name to get its id. A tag taken from System.nanoTime() is put in every
 * name, so rows from other runs don't match the lookups or filters. The ok(), page() and total()
 * helpers call json() and assert a code of 0, then return the part of the reply that the tests
 * read.
 */
package com.th.demo.ware.records;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.th.demo.WebTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.TestInstance;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Master data made once per class through the maint endpoints, and plates put in through /WareIn/in.do. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
abstract class RecordsTestBase extends WebTestBase {

	String tag, wareName, s1Name, s2Name, custA, custB, matName;
	/**
	 * Ids are found by listing after each save and matching the unique name; if no row matches,
	 * find() returns null and the lookup line fails.
	 */
	String wareId, s1, s2, custAId, custBId, matId;

	@BeforeAll
	void master() throws Exception {
		tag = "R" + System.nanoTime();
		wareName = "W" + tag; s1Name = "S1" + tag; s2Name = "S2" + tag;
		custA = "CA" + tag; custB = "CB" + tag; matName = "M" + tag;
		ok("/MaintWare/save.do", "json", "{\"name\":\"" + wareName + "\"}");
		wareId = find(ok("/MaintWare/queryAll.do").getJSONArray("data"), "name", wareName).getString("id");
		for (String s : new String[] { s1Name, s2Name }) {
			ok("/MaintStack/save.do", "json", "{\"name\":\"" + s + "\",\"code\":\"X\",\"isLayer\":\"1\",\"ware\":{\"id\":\""
					+ wareId + "\",\"name\":\"" + wareName + "\"}}");
		}
		s1 = find(page("/MaintStack/query.do", "query", s1Name), "name", s1Name).getString("id");
		s2 = find(page("/MaintStack/query.do", "query", s2Name), "name", s2Name).getString("id");
		// customer A is the logged-in user's own customer (for /CustomerStoreQuery)
		ok("/MaintCustomer/save.do", "json", "{\"name\":\"" + custA + "\",\"userId\":\"1\"}");
		ok("/MaintCustomer/save.do", "json", "{\"name\":\"" + custB + "\"}");
		custAId = find(page("/MaintCustomer/query.do", "query", custA), "name", custA).getString("id");
		custBId = find(page("/MaintCustomer/query.do", "query", custB), "name", custB).getString("id");
		ok("/MaintMaterial/save.do", "json", "{\"name\":\"" + matName + "\",\"standard\":\"Q235\"}");
		matId = find(page("/MaintMaterial/query.do", "material", matName), "name", matName).getString("id");
	}

	/** Puts one plate in: plate number tag-n, on stack s1 or s2, of customer A or B, count n, weight n + 0.5. */
	void in(String n, boolean onS1, boolean ofA, String model) throws Exception {
		// Non-digits are stripped before parsing, so n of "11" gives a count of 11.0 and a weight
		// of 11.5.
		double c = Double.parseDouble(n.replaceAll("\\D", ""));
		JSONObject st = new JSONObject();
		st.put("plateNo", plate(n)); st.put("model", model); st.put("count", c); st.put("weight", c + 0.5);
		st.put("ordNo", "O" + tag + n); st.put("carNo", "C" + n); st.put("tallyPeople", "T" + n); st.put("remark1", "K" + n);
		// The fkComponyId is customer B's for every plate, whichever customer ofA picks.
		st.put("receiveAddress", "A" + n); st.put("fkComponyId", custBId);
		st.put("ware", JSON.parseObject("{\"id\":\"" + wareId + "\",\"name\":\"" + wareName + "\"}"));
		st.put("stack", JSON.parseObject("{\"id\":\"" + (onS1 ? s1 : s2) + "\",\"name\":\"" + (onS1 ? s1Name : s2Name) + "\",\"isLayer\":\"1\"}"));
		st.put("material", JSON.parseObject("{\"id\":\"" + matId + "\",\"name\":\"" + matName + "\",\"standard\":\"Q235\"}"));
		st.put("customer", JSON.parseObject("{\"id\":\"" + (ofA ? custAId : custBId) + "\",\"name\":\"" + (ofA ? custA : custB) + "\"}"));
		ok("/WareIn/in.do", "json", st.toJSONString());
	}

	String plate(String n) {
		return tag + "-" + n;
	}

	/** The stock rows of the given plates (all in stock when none are given). */
	JSONArray stores(String... n) throws Exception {
		// The filter on the bare tag is expected to return every plate of this class run, unpaged.
		JSONArray all = ok("/WareStore/queryStore.do", "page", "-1", "rows", "-1", "plateNo", tag, "ordNo", "").getJSONArray("data");
		JSONArray out = new JSONArray();
		for (int i = 0; i < all.size(); i++) {
			// Rows are kept in query order; a plate named twice in n is added twice, and a plate
			// with several stock rows adds all of them.
			for (String x : n) {
				if (all.getJSONObject(i).getString("plateNo").equals(plate(x))) {
					out.add(all.getJSONObject(i));
				}
			}
		}
		// With no plates given, the full list is returned instead of the empty filtered one.
		return n.length == 0 ? all : out;
	}

	JSONObject ok(String url, String... params) throws Exception {
		JSONObject r = json(url, params);
		assertEquals(0, r.getIntValue("code"), url + " " + r);
		return r;
	}

	/** The list of a paged reply, after page=1, rows=100 and the given filters. */
	JSONArray page(String url, String... params) throws Exception {
		// page and rows come first, so the given filters follow them; rows past the first 100 are
		// never seen.
		List<String> all = new ArrayList<>(List.of("page", "1", "rows", "100"));
		all.addAll(List.of(params));
		return ok(url, all.toArray(new String[0])).getJSONObject("data").getJSONArray("list");
	}

	/** The one totals row of a queryTotal reply. */
	JSONObject total(String url, String... params) throws Exception {
		List<String> all = new ArrayList<>(List.of("page", "1", "rows", "100"));
		all.addAll(List.of(params));
		JSONArray rows = ok(url, all.toArray(new String[0])).getJSONArray("data");
		// Exactly one row is expected, even when the filters match nothing.
		assertEquals(1, rows.size());
		return rows.getJSONObject(0);
	}

	/**
	 * A row without the field adds 0, since fastjson's getDoubleValue turns a missing value into
	 * 0.
	 */
	static double sum(JSONArray rows, String field) {
		double s = 0;
		for (int i = 0; i < rows.size(); i++) {
			s += rows.getJSONObject(i).getDoubleValue(field);
		}
		return s;
	}

	/**
	 * Returns the first row whose field equals value, or null when there is none; value must not
	 * be null.
	 */
	static JSONObject find(JSONArray rows, String field, String value) {
		for (int i = 0; i < rows.size(); i++) {
			if (value.equals(rows.getJSONObject(i).getString(field))) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}
}
