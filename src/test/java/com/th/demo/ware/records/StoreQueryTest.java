/*
 * Integration tests for the stock endpoints. Each test first stocks a few plates through the base
 * class's in() helper, then calls the store, change, move, track, daily-report and customer
 * endpoints and checks the returned JSON. Plates are kept apart by tag-based names from plate(n),
 * so rows left by other tests are filtered out with mine() or find().
 */
package com.th.demo.ware.records;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Jobs 9-13 of issue 6: stock on hand and its edits, a plate's history, the daily report, the customer's view. */
class StoreQueryTest extends RecordsTestBase {

	@Test
	void stockOnHand() throws Exception {
		in("51", true, true, "m"); in("52", true, false, "m"); in("53", false, false, "m");
		// Of the three plates stocked just above, two are expected on stack s1 after the prefix
		// filter for "5".
		JSONArray rows = mine(page("/WareStore/query.do", "wareName", wareName, "stackName", s1Name), "5");
		assertEquals(2, rows.size());
		assertEquals(s1Name, rows.getJSONObject(0).getJSONObject("stack").getString("name"));
		JSONArray onS1 = ok("/WareStore/queryByWareIdStackId.do", "wareId", wareId, "stackId", s1).getJSONArray("data");
		assertEquals(2, mine(onS1, "5").size());
		// The last row's layer is taken as the highest used layer, so the next free layer reported
		// for the stack must be one above it.
		int top = onS1.getJSONObject(onS1.size() - 1).getIntValue("layer");
		assertEquals(top + 1, ok("/WareStore/queryLayerByStackId.do", "stackId", s1).getIntValue("data"));
		JSONObject p = ok("/WareStore/queryStore.do", "page", "1", "rows", "10", "wareName", wareName, "plateNo", tag + "-5", "ordNo", "",
				"customerName", custB, "fkcustmerName", custB).getJSONObject("data");
		assertEquals(2, p.getIntValue("total"));
		// With page and rows at -1, "data" is read as a plain array rather than a page object. The
		// comma-joined plate list asks for exactly two plates.
		JSONArray some = ok("/WareStore/queryStore.do", "page", "-1", "rows", "-1", "plateNo", plate("51") + "," + plate("53"),
				"ordNo", "", "remark1", "K5").getJSONArray("data");
		assertEquals(2, some.size());
		JSONObject s = stores("51").getJSONObject(0);
		s.put("remark", "changed");
		// A row read back from the store is edited and sent whole as JSON, and the test then
		// checks that the change was saved.
		ok("/WareStore/modify.do", "json", s.toJSONString());
		assertEquals("changed", stores("51").getJSONObject(0).getString("remark"));
	}

	@Test
	void ownerAddressStackChanges() throws Exception {
		in("61", true, true, "m"); in("62", true, true, "m");
		String id = stores("61").getJSONObject(0).getString("id");
		// Owner and address changes are made by store id and must each leave one change record, so
		// two are counted below.
		ok("/WareStore/modifyCustomer.do", "id", id, "customerNameOld", custA, "customerNameNew", custB);
		ok("/WareStore/updateCustomerAddress.do", "id", id, "customerAddressOld", "A61", "customerAddressNew", "B61");
		JSONObject s = stores("61").getJSONObject(0);
		assertEquals(custB, s.getJSONObject("customer").getString("name"));
		assertEquals("B61", s.getString("receiveAddress"));
		JSONArray ch = page("/WareChangeRecord/query.do", "plateNo", plate("61"));
		assertEquals(2, ch.size());
		assertNotNull(find(ch, "customerNameOld", custA));
		assertNotNull(find(ch, "receiveAddressNew", "B61"));
		// A code of 1 is expected when the new customer name does not exist.
		assertEquals(1, json("/WareStore/modifyCustomer.do", "id", id, "customerNameNew", "none" + tag).getIntValue("code"));

		ok("/WareStore/changeStack.do", "json", stores("62").toJSONString(), "newWare", wareName, "newStack", s2Name, "newRemark1", "R");
		s = stores("62").getJSONObject(0);
		assertEquals(s2Name, s.getJSONObject("stack").getString("name"));
		assertEquals("R", s.getString("remark1"));
		JSONObject mv = page("/WareMoveRecord/query.do", "plateNo", plate("62")).getJSONObject(0);
		assertEquals(s1Name, mv.getString("stackNameOld"));
		assertEquals(s2Name, mv.getString("stackNameNew"));
		// Moving to a stack name that does not exist must also return code 1.
		assertEquals(1, json("/WareStore/changeStack.do", "json", stores("62").toJSONString(), "newWare", wareName, "newStack", "none")
				.getIntValue("code"));

		ok("/WareStore/changeCustName.do", "json", stores("62").toJSONString(), "newCustomername", custB, "newFKCustomername", custA);
		s = stores("62").getJSONObject(0);
		assertEquals(custB, s.getJSONObject("customer").getString("name"));
		// The second name given to changeCustName is expected to end up in fkComponyId as customer
		// A's id.
		assertEquals(custAId, s.getString("fkComponyId"));
	}

	@Test
	void plateHistory() throws Exception {
		in("71", true, true, "m");
		ok("/WareStore/changeStack.do", "json", stores("71").toJSONString(), "newWare", wareName, "newStack", s2Name);
		ok("/WareChange/changeCustomer.do", "json", stores("71").toJSONString(), "customer", custB);
		JSONArray h = page("/WareTrack/query.do", "plateNo", plate("71"));
		// Three records for one plate are expected: stock-in, the move to s2 and the customer
		// change. The stock-in record comes first.
		assertEquals(3, h.size());
		assertEquals("入库", h.getJSONObject(0).getString("recordType"));
		assertEquals(s1Name, find(h, "recordType", "入库").getString("stackNameNew"));
		assertEquals(s2Name, find(h, "recordType", "移库").getString("stackNameNew"));
		assertEquals(custB, find(h, "recordType", "变更").getString("customerNameNew"));
		// plate("7") is a prefix of plate("71") but must match nothing, so the track query matches
		// whole plate numbers and not prefixes.
		assertEquals(0, page("/WareTrack/query.do", "plateNo", plate("7")).size());
	}

	@Test
	void dailyReport() throws Exception {
		in("81", true, true, "m"); in("82", true, true, "m");
		ok("/WareChange/changeCustomer.do", "json", stores("82").toJSONString(), "customer", custB);
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		// One day in milliseconds (24 × 3600 × 1000 = 86,400,000), used to build yesterday's and
		// tomorrow's dates.
		long day = 24L * 3600 * 1000;
		JSONArray today = ok("/StoreDaily/query.do", "queryDate", f.format(new Date())).getJSONArray("data");
		JSONObject r = find(today, "ordNo", "O" + tag + "81");
		// Plate 81 came in today, so today's row shows 81 in, no opening stock and 81 remaining.
		assertEquals(81.0, r.getDoubleValue("inCount"));
		assertEquals(0.0, r.getDoubleValue("housCount"));
		assertEquals(81.0, r.getDoubleValue("rmCount"));
		assertEquals(custAId, r.getString("custId"));
		assertEquals(matId, r.getString("materialId"));
		// Moving plate 82 to customer B leaves two rows for its order, one for each customer.
		JSONArray moved = new JSONArray();
		for (int i = 0; i < today.size(); i++) {
			if (("O" + tag + "82").equals(today.getJSONObject(i).getString("ordNo"))) {
				moved.add(today.getJSONObject(i));
			}
		}
		assertEquals(82.0, find(moved, "custId", custBId).getDoubleValue("rmCount"));
		assertEquals(0.0, find(moved, "custId", custAId).getDoubleValue("rmCount"));
		// The report for yesterday must have no row for an order stocked today.
		assertNull(find(ok("/StoreDaily/query.do", "queryDate", f.format(new Date(System.currentTimeMillis() - day)))
				.getJSONArray("data"), "ordNo", "O" + tag + "81"));
		r = find(ok("/StoreDaily/query.do", "queryDate", f.format(new Date(System.currentTimeMillis() + day))).getJSONArray("data"),
				"ordNo", "O" + tag + "81");
		// On the next day, today's remaining 81 becomes the opening stock (housCount), and nothing
		// new comes in.
		assertEquals(81.0, r.getDoubleValue("housCount"));
		assertEquals(0.0, r.getDoubleValue("inCount"));
	}

	@Test
	void customerOwnStock() throws Exception {
		in("91", true, true, "m"); in("92", false, true, "m"); in("93", true, false, "m");
		JSONObject p = ok("/CustomerStoreQuery/queryStore.do", "page", "1", "rows", "10", "plateNo", tag + "-9").getJSONObject("data");
		// Only two of the three plates stocked above are expected in the customer's view.
		assertEquals(2, p.getIntValue("total"));
		// 183 is 91 plus 92, the quantities of the two plates expected in this view.
		assertEquals(183.0, total("/CustomerStoreQuery/queryTotal.do", "plateNo", tag + "-9").getDoubleValue("count"));
		String d = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		JSONArray s2rows = ok("/CustomerStoreQuery/queryStore.do", "page", "-1", "rows", "-1", "plateNo", tag + "-9", "stackName", s2Name,
				"beginDate", d + " 00:00:00", "endDate", d + " 23:59:59").getJSONArray("data");
		assertEquals(1, s2rows.size());
		// Limited to stack s2 and today, only plate 92's weight of 92.5 remains. Here the dates
		// are passed without a time of day.
		assertEquals(92.5, total("/CustomerStoreQuery/queryTotal.do", "plateNo", tag + "-9", "stackName", s2Name, "beginDate", d,
				"endDate", d).getDoubleValue("weight"));
		// A date range long before the stock was made gives a weight of 0.
		assertEquals(0.0, total("/CustomerStoreQuery/queryTotal.do", "plateNo", tag + "-9", "beginDate", "2020-01-01", "endDate",
				"2020-01-02").getDoubleValue("weight"));
	}

	/** The rows whose plate is one of this class's plates tag-n*. */
	JSONArray mine(JSONArray rows, String n) {
		JSONArray out = new JSONArray();
		for (int i = 0; i < rows.size(); i++) {
			// Prefix match, so n "5" keeps plates 51, 52 and 53 and drops other tests' plates from
			// shared query results.
			if (rows.getJSONObject(i).getString("plateNo").startsWith(plate(n))) {
				out.add(rows.getJSONObject(i));
			}
		}
		return out;
	}
}
