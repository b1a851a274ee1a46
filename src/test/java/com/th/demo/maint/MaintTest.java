/*
 * Exercises the master data endpoints: wares, user-ware assignments, areas, stacks, customers and
 * addresses, cargo amounts, materials and prices, plus scoping by tenant. Each test creates its
 * own records under names made unique with nanoTime and reads them back by name or id through the
 * same endpoints, so the tests need no shared setup or run order. ok and fails assert a response
 * code of 0 or 1, and row returns null on no match so that a deletion can be checked with
 * assertNull.
 */
package com.th.demo.maint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.th.demo.WebTestBase;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The master data jobs of issue 4, through the program's own endpoints. */
class MaintTest extends WebTestBase {

	/**
	 * Appending nanoTime keeps names apart across tests and runs on a shared database.
	 */
	static String unique(String p) {
		return p + System.nanoTime();
	}

	JSONObject ok(String url, String... params) throws Exception {
		JSONObject r = json(url, params);
		assertEquals(0, r.getIntValue("code"), url + " " + r);
		return r;
	}

	JSONObject fails(String url, String... params) throws Exception {
		JSONObject r = json(url, params);
		assertEquals(1, r.getIntValue("code"), url + " " + r);
		return r;
	}

	JSONArray page(String url, String... params) throws Exception {
		// Prepends page 1 with 1000 rows, enough for the filtered queries here, and returns
		// data.list.
		List<String> all = new ArrayList<>(List.of("page", "1", "rows", "1000"));
		all.addAll(List.of(params));
		return ok(url, all.toArray(new String[0])).getJSONObject("data").getJSONArray("list");
	}

	JSONArray list(String url, String... params) throws Exception {
		return ok(url, params).getJSONArray("data");
	}

	static JSONObject row(JSONArray rows, String field, String value) {
		for (int i = 0; i < rows.size(); i++) {
			if (value.equals(rows.getJSONObject(i).getString(field))) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}

	String ware(String name) throws Exception {
		ok("/MaintWare/save.do", "json", "{\"name\":\"" + name + "\"}");
		// After saving, the id is taken from a query by name.
		return row(page("/MaintWare/query.do", "query", name), "name", name).getString("id");
	}

	String customer(String name) throws Exception {
		// Saved with userId 1, then read back by name for its id.
		ok("/MaintCustomer/save.do", "json", "{\"name\":\"" + name + "\",\"userId\":\"1\"}");
		return row(page("/MaintCustomer/query.do", "query", name), "name", name).getString("id");
	}

	@Test
	void wares() throws Exception {
		String a = unique("库A"), b = unique("库B");
		String idA = ware(a), idB = ware(b);
		// Ids made by the server are at least 10 characters long and differ on each save.
		assertTrue(idA.length() >= 10 && !idA.equals(idB));
		assertNotNull(row(list("/MaintWare/queryAll.do"), "id", idB));
		// Saving with an id renames that ware in place.
		ok("/MaintWare/save.do", "json", "{\"id\":\"" + idA + "\",\"name\":\"" + a + "x\"}");
		ok("/MaintWare/remove.do", "id", idB);
		JSONArray all = list("/MaintWare/queryAll.do");
		assertNull(row(all, "id", idB));
		assertEquals(a + "x", row(all, "id", idA).getString("name"));
		// An empty object fails with a message naming name; removing an unknown id returns code
		// 100, not 1.
		assertTrue(fails("/MaintWare/save.do", "json", "{}").getString("msg").contains("name"));
		assertEquals(100, json("/MaintWare/remove.do", "id", "nosuch").getIntValue("code"));
	}

	@Test
	void userWares() throws Exception {
		String w1 = ware(unique("库")), w2 = ware(unique("库"));
		// selectWareId is a JSON array of ware ids; each save replaces user 1's whole set, so the
		// second save keeps only w1 and w2 drops out of the caller's ware list.
		ok("/MaintUserWare/save.do", "selectUserId", "1", "selectWareId", JSON.toJSONString(List.of(w1, w2)));
		assertTrue(list("/MaintUserWare/queryByUserId.do", "userId", "1").containsAll(List.of(w1, w2)));
		assertNotNull(row(list("/MaintWare/queryByUserId.do"), "id", w2));
		ok("/MaintUserWare/save.do", "selectUserId", "1", "selectWareId", JSON.toJSONString(List.of(w1)));
		assertEquals(List.of(w1), list("/MaintUserWare/queryByUserId.do", "userId", "1"));
		assertNull(row(list("/MaintWare/queryByUserId.do"), "id", w2));
		// A save without selectWareId fails and leaves the set as it was.
		fails("/MaintUserWare/save.do", "selectUserId", "1");
		assertEquals(List.of(w1), list("/MaintUserWare/queryByUserId.do", "userId", "1"));
	}

	@Test
	void areas() throws Exception {
		String w = ware(unique("库"));
		// The template takes id, name and code; an empty id creates a new area.
		String save = "{\"id\":\"%s\",\"name\":\"%s\",\"code\":\"%s\",\"ware\":{\"id\":\"" + w + "\"}}";
		ok("/MaintArea/save.do", "json", String.format(save, "", "甲区", "A"));
		ok("/MaintArea/save.do", "json", String.format(save, "", "乙区", "B"));
		JSONArray rows = list("/MaintArea/queryAll.do", "wareId", w);
		assertEquals(2, rows.size());
		String a = row(rows, "code", "A").getString("id");
		// The area id is characters 1 to 4 of the ware id plus the code, so a ware id starting
		// "x1234" gives area A the id "1234A".
		assertEquals(w.substring(1, 5) + "A", a);
		assertEquals(w, rows.getJSONObject(0).getJSONObject("ware").getString("id"));
		ok("/MaintArea/save.do", "json", String.format(save, a, "甲区改", "A"));
		ok("/MaintArea/remove.do", "id", row(rows, "code", "B").getString("id"));
		rows = page("/MaintArea/query.do", "queryWare", w);
		assertEquals(1, rows.size());
		assertEquals("甲区改", rows.getJSONObject(0).getString("name"));
		// An area without a code fails.
		fails("/MaintArea/save.do", "json", "{\"id\":\"\",\"name\":\"丙区\",\"ware\":{\"id\":\"" + w + "\"}}");
	}

	@Test
	void stacks() throws Exception {
		String name = unique("库"), w = ware(name);
		// Stacks refer to their ware only by name; the server resolves it to the ware id, as the
		// check on S2 shows.
		String save = "{\"name\":\"%s\",\"code\":\"%s\",\"isLayer\":\"%s\",\"areaId\":\"%s\",\"ware\":{\"name\":\"" + name + "\"}}";
		ok("/MaintStack/save.do", "json", String.format(save, "S0", "1", "0", "AR1"));
		ok("/MaintStack/save.do", "json", String.format(save, "S1", "2", "1", ""));
		ok("/MaintStack/save.do", "json", String.format(save, "S2", "3", "2", ""));
		JSONArray rows = list("/MaintStack/queryByWareId.do", "wareId", w);
		assertEquals(3, rows.size());
		assertEquals("1", row(rows, "name", "S1").getString("isLayer"));
		assertEquals(w, row(rows, "name", "S2").getJSONObject("ware").getString("id"));
		// Only S0 carries areaId AR1, so the area filter returns a single stack.
		assertEquals(1, list("/MaintStack/queryByWareId.do", "wareId", w, "areaId", "AR1").size());
		JSONObject s1 = row(rows, "name", "S1");
		s1.put("name", "S1b");
		ok("/MaintStack/save.do", "json", s1.toJSONString());
		ok("/MaintStack/remove.do", "id", row(rows, "name", "S2").getString("id"));
		rows = page("/MaintStack/query.do", "query", "S", "queryWare", w);
		assertEquals(2, rows.size());
		assertNotNull(row(rows, "name", "S1b"));
		// A stack with no ware, or with a ware name that does not exist, is rejected.
		fails("/MaintStack/save.do", "json", "{\"name\":\"S9\",\"isLayer\":\"0\"}");
		fails("/MaintStack/save.do", "json", "{\"name\":\"S9\",\"isLayer\":\"0\",\"ware\":{\"name\":\"" + unique("无") + "\"}}");
	}

	@Test
	void customersAndAddresses() throws Exception {
		String a = unique("客户"), idA = customer(a), idB = customer(unique("客户"));
		assertNotNull(row(list("/MaintCustomer/queryByUserId.do"), "id", idA));
		String addr = "{\"fId\":\"" + idA + "\",\"address\":\"%s\"}";
		// saveAddress returns 1 in data; a customer's first address becomes the default with flag
		// 1, later ones start at 0, and the customer query reports the default address.
		assertEquals(1, ok("/MaintCustomer/saveAddress.do", "json", String.format(addr, "一路")).getIntValue("data"));
		assertEquals(1, ok("/MaintCustomer/saveAddress.do", "json", String.format(addr, "二路")).getIntValue("data"));
		JSONArray rows = list("/MaintCustomer/queryAddress.do", "fId", idA);
		assertEquals("1", row(rows, "address", "一路").getString("defaultFlag"));
		assertEquals("0", row(rows, "address", "二路").getString("defaultFlag"));
		assertEquals("一路", row(page("/MaintCustomer/query.do", "query", a), "id", idA).getString("address"));
		// defaultAddress moves the flag: the chosen address becomes 1, the other 0, and the
		// customer's address follows.
		ok("/MaintCustomer/defaultAddress.do", "json", row(rows, "address", "二路").toJSONString());
		rows = list("/MaintCustomer/queryAddress.do", "fId", idA);
		assertEquals("0", row(rows, "address", "一路").getString("defaultFlag"));
		assertEquals("1", row(rows, "address", "二路").getString("defaultFlag"));
		assertEquals("二路", row(page("/MaintCustomer/query.do", "query", a), "id", idA).getString("address"));
		ok("/MaintCustomer/save.do", "json", "{\"id\":\"" + idA + "\",\"name\":\"" + a + "x\"}");
		ok("/MaintCustomer/remove.do", "id", idB);
		JSONArray all = page("/MaintCustomer/query.do");
		assertNull(row(all, "id", idB));
		assertEquals(a + "x", row(all, "id", idA).getString("name"));
		// A customer without a name, or an address for an unknown customer id, fails.
		fails("/MaintCustomer/save.do", "json", "{\"address\":\"x\"}");
		fails("/MaintCustomer/saveAddress.do", "json", "{\"fId\":\"nosuch\",\"address\":\"x\"}");
	}

	@Test
	void cargo() throws Exception {
		String up = customer(unique("上")), down = customer(unique("下"));
		// uperCustomer and Customer take customer ids; sub "up" adds weight and "down" subtracts
		// it.
		String save = "{\"uperCustomer\":\"%s\",\"Customer\":\"%s\",\"sub\":\"%s\",\"weight\":\"%s\",\"ordNo\":\"N1\",\"remark\":\"\"}";
		// A pair with no amount yet cannot start with a decrease.
		assertEquals("新建信息请选择增加重量", fails("/MaintCargo/save.do", "json", String.format(save, up, down, "down", "5")).getString("msg"));
		ok("/MaintCargo/save.do", "json", String.format(save, up, down, "up", "100"));
		// Swapping the customers makes a separate pair, so its 40 does not count toward the first
		// pair.
		ok("/MaintCargo/save.do", "json", String.format(save, down, up, "up", "40"));
		// 100 - 30 leaves 70 on the first pair; an empty weight fails, and subtracting 71 fails
		// because it is more than 70.
		ok("/MaintCargo/save.do", "json", String.format(save, up, down, "down", "30"));
		assertEquals("请确认重量信息", fails("/MaintCargo/save.do", "json", String.format(save, up, down, "up", "")).getString("msg"));
		fails("/MaintCargo/save.do", "json", String.format(save, up, down, "down", "71"));
		// a save that fails after writing the amount keeps the amount
		fails("/MaintCargo/save.do", "json", String.format(save, up, down, "up", "5").replace("\"ordNo\":\"N1\",", ""));
		JSONArray rows = page("/MaintCargo/queryAll.do", "uperCustomer", up);
		assertEquals(1, rows.size());
		// Only the first pair is listed under up, holding 70 = 100 - 30.
		assertEquals(70.0, rows.getJSONObject(0).getDoubleValue("sumWeight"));
		assertEquals(down, rows.getJSONObject(0).getJSONObject("customer").getString("id"));
		String[] range = { "RecordDateBegin", "2000-01-01 00:00:00", "RecordDateEnd", "2100-01-01 00:00:00" };
		// The wide date range covers any run; the saves of 100 and 30 are the two records, and the
		// subStr filter keeps only the decrease of 30.
		assertEquals(2, page("/MaintCargo/queryRecord.do", cat(range, "uperCustomer", up)).size());
		rows = page("/MaintCargo/queryRecord.do", cat(range, "uperCustomer", up, "subStr", "减少"));
		assertEquals(1, rows.size());
		assertEquals(30.0, rows.getJSONObject(0).getDoubleValue("weight"));
		// Removing the amount row empties the pair's list.
		ok("/MaintCargo/remove.do", "id", page("/MaintCargo/queryAll.do", "uperCustomer", up).getJSONObject(0).getString("id"));
		assertEquals(0, page("/MaintCargo/queryAll.do", "uperCustomer", up).size());
	}

	/**
	 * Joins two parameter arrays so the date range can be reused with different filters.
	 */
	static String[] cat(String[] a, String... b) {
		List<String> all = new ArrayList<>(List.of(a));
		all.addAll(List.of(b));
		return all.toArray(new String[0]);
	}

	@Test
	void materials() throws Exception {
		String std = unique("Q");
		// Both materials share a unique standard, so filtering by standard returns just these two.
		ok("/MaintMaterial/save.do", "json", "{\"name\":\"线材\",\"standard\":\"" + std + "\"}");
		ok("/MaintMaterial/save.do", "json", "{\"name\":\"螺纹\",\"standard\":\"" + std + "\"}");
		JSONArray rows = page("/MaintMaterial/query.do", "standard", std);
		assertEquals(2, rows.size());
		JSONObject m = row(rows, "name", "线材");
		m.put("name", "线材改");
		ok("/MaintMaterial/save.do", "json", m.toJSONString());
		ok("/MaintMaterial/remove.do", "id", row(rows, "name", "螺纹").getString("id"));
		// material filters by name on top of standard.
		rows = page("/MaintMaterial/query.do", "material", "线材", "standard", std);
		assertEquals(1, rows.size());
		assertEquals("线材改", rows.getJSONObject(0).getString("name"));
		// A material without a name fails.
		fails("/MaintMaterial/save.do", "json", "{\"standard\":\"" + std + "\"}");
	}

	@Test
	void prices() throws Exception {
		String a = unique("价"), b = unique("价");
		customer(a);
		customer(b);
		String save = "{\"customer\":{\"name\":\"%s\"},\"storagePrice\":%s,\"weightPrice\":2}";
		// The first price saved for a customer returns data 1; a second one for the same customer,
		// or one for an unknown customer name, is refused with a fixed message.
		assertEquals(1, ok("/MaintPrice/save.do", "json", String.format(save, a, "1.5")).getIntValue("data"));
		ok("/MaintPrice/save.do", "json", String.format(save, b, "3"));
		assertEquals("已存在该价格信息", call("/MaintPrice/save.do", "json", String.format(save, a, "9")));
		assertEquals("该客户名称不存才", call("/MaintPrice/save.do", "json", String.format(save, unique("无"), "9")));
		// materialName filters prices by customer name.
		JSONObject p = page("/MaintPrice/query.do", "materialName", a).getJSONObject(0);
		assertEquals(a, p.getJSONObject("customer").getString("name"));
		p.put("storagePrice", 7.5);
		// Saving the row that was read, id included, updates storagePrice in place.
		ok("/MaintPrice/save.do", "json", p.toJSONString());
		assertEquals(7.5, page("/MaintPrice/query.do", "materialName", a).getJSONObject(0).getDoubleValue("storagePrice"));
		ok("/MaintPrice/remove.do", "id", page("/MaintPrice/query.do", "materialName", b).getJSONObject(0).getString("id"));
		assertEquals(0, page("/MaintPrice/query.do", "materialName", b).size());

		String n1 = unique("品"), n2 = unique("品");
		// Product prices are a separate list, where a repeated or missing prodNm fails.
		ok("/MaintPrice/savePriceNew.do", "json", "{\"prodNm\":\"" + n1 + "\",\"price\":3800}");
		ok("/MaintPrice/savePriceNew.do", "json", "{\"prodNm\":\"" + n2 + "\",\"price\":3900}");
		fails("/MaintPrice/savePriceNew.do", "json", "{\"prodNm\":\"" + n1 + "\",\"price\":1}");
		fails("/MaintPrice/savePriceNew.do", "json", "{\"price\":1}");
		JSONArray rows = list("/MaintPrice/queryPriceNew.do");
		assertEquals(3800.0, row(rows, "prodNm", n1).getDoubleValue("price"));
		ok("/MaintPrice/deletePriceNew.do", "id", row(rows, "prodNm", n2).getString("id"));
		assertNull(row(list("/MaintPrice/queryPriceNew.do"), "prodNm", n2));
	}

	/** Every list is scoped by the caller's belongId. */
	@Test
	void otherTenantSeesNothing() throws Exception {
		String w = ware(unique("库"));
		// Copying the admin session and changing belongId gives a caller of another tenant, whose
		// ware list lacks w.
		JSONObject other = JSON.parseObject(admin().toJSONString());
		other.getJSONObject("user").put("belongId", unique("T"));
		JSONObject r = JSON.parseObject(text(as(other, post("/MaintWare/queryAll.do"))));
		assertEquals(0, r.getIntValue("code"));
		assertNull(row(r.getJSONArray("data"), "id", w));
		// The other tenant cannot add an area to this tenant's ware.
		r = JSON.parseObject(text(as(other, post("/MaintArea/save.do")
				.param("json", "{\"id\":\"\",\"name\":\"x\",\"code\":\"X\",\"ware\":{\"id\":\"" + w + "\"}}"))));
		assertEquals(1, r.getIntValue("code"));
		String up = customer(unique("上"));
		// This tenant writes a cargo record; the other tenant, querying the same customer over the
		// full date range, gets a total of 0.
		ok("/MaintCargo/save.do", "json", "{\"uperCustomer\":\"" + up + "\",\"Customer\":\"" + up + "\",\"sub\":\"up\",\"weight\":\"1\",\"ordNo\":\"\",\"remark\":\"\"}");
		r = JSON.parseObject(text(as(other, post("/MaintCargo/queryRecord.do")).param("page", "1").param("rows", "10").param("uperCustomer", up)
				.param("RecordDateBegin", "2000-01-01 00:00:00").param("RecordDateEnd", "2100-01-01 00:00:00")));
		assertEquals(0, r.getJSONObject("data").getIntValue("total"), r.toString());
	}
}
