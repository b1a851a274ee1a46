/*
 * Drives the warehouse record endpoints over HTTP and checks that each record list, its queryTotal
 * row and its edits agree. Each test first puts its own plates in with in(), then runs a stock
 * operation (in, out by distribution, move, split, combine, customer change, deficit,
 * distribution) and reads the records it leaves. Plates are numbered tag-NN, and each test filters
 * on its own prefix (tag-1, tag-2, ...), so tests sharing the class's master data don't see each
 * other's rows. The last test repeats some queries under another belongId header and expects none
 * of the plate data back.
 */
package com.th.demo.ware.records;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Jobs 1-8 of issue 6: the record lists, their totals and the in/out record edits. */
class RecordQueryTest extends RecordsTestBase {

	/**
	 * Plates 11 and 12 are customer A on stack s1; 13 is customer B on s2. Paging, filters,
	 * totals, edits and the delete rules of in records are checked in that order, since each step
	 * relies on the state the previous one left.
	 */
	@Test
	void inRecords() throws Exception {
		in("11", true, true, "m"); in("12", true, true, "m"); in("13", true, false, "m");
		// The plateNo filter tag-1 is expected to match plates tag-11, tag-12 and tag-13, so a
		// page of 2 still reports a total of 3.
		JSONObject paged = ok("/WareInRecord/query.do", "page", "1", "rows", "2", "plateNo", tag + "-1", "ordNo", "").getJSONObject("data");
		assertEquals(3, paged.getIntValue("total"));
		assertEquals(2, paged.getJSONArray("list").size());
		// page and rows of -1 return the whole list as a plain data array rather than a paged
		// object.
		JSONArray all = ok("/WareInRecord/query.do", "page", "-1", "rows", "-1", "plateNo", tag + "-1", "ordNo", "").getJSONArray("data");
		// in() sets fkComponyId to customer B for every plate, so even plate 11 (customer A) shows
		// B here.
		assertEquals(custB, find(all, "plateNo", plate("11")).getString("fkComponyName"));
		// two filters, each total summing what the same filters list
		String[][] filters = { { "customerName", custB }, { "plateNo", plate("11") + "," + plate("12") } };
		for (String[] f : filters) {
			String[] p = { "page", "-1", "rows", "-1", "plateNo", tag + "-1", "ordNo", "", f[0], f[1] };
			JSONArray rows = ok("/WareInRecord/query.do", p).getJSONArray("data");
			// Only plate 13 belongs to customer B, so that filter gives 1 row; the comma list of
			// plates 11 and 12 gives 2.
			assertEquals(f[0].equals("plateNo") ? 2 : 1, rows.size());
			// For plates 11 and 12 the total count must be 11 + 12 = 23.
			assertEquals(sum(rows, "count"), total("/WareInRecord/queryTotal.do", p).getDoubleValue("count"));
		}
		JSONObject r = find(all, "plateNo", plate("11"));
		r.put("remark", "edited");
		ok("/WareInRecord/updateIn.do", "json", r.toJSONString());
		// Back-dating plate 11's in time makes it the only record before the toDate of 2020-12-31
		// below.
		ok("/WareInRecord/changeRecordInDtm.do", "json", "[" + r.toJSONString() + "]", "ChangeInDtm", "2020-01-02 03:04:05");
		JSONArray old = ok("/WareInRecord/query.do", "page", "-1", "rows", "-1", "plateNo", tag + "-1", "ordNo", "",
				"toDate", "2020-12-31 00:00:00").getJSONArray("data");
		assertEquals(1, old.size());
		assertEquals("edited", old.getJSONObject(0).getString("remark"));
		assertEquals("2020-01-02 03:04:05", old.getJSONObject(0).getString("addTime"));
		// a record whose plate is still in stock is refused and kept, alone or listed with one that could go
		assertEquals(1, json("/WareInRecord/deleterecord.do", "json", "[" + r.toJSONString() + "]").getIntValue("code"));
		assertEquals(3, ok("/WareInRecord/query.do", "page", "-1", "rows", "-1", "plateNo", tag + "-1", "ordNo", "").getJSONArray("data").size());
		// Plate 11's stock row goes back, which writes a second in record for it and takes it out
		// of stock.
		ok("/WareIn/back.do", "json", stores("11").toJSONString());
		// Plate 12 is still in stock, so the whole request is refused and plate 11's record stays
		// too.
		assertEquals(1, json("/WareInRecord/deleterecord.do", "json", "[" + r + "," + find(all, "plateNo", plate("12")) + "]").getIntValue("code"));
		assertEquals(2, ok("/WareInRecord/query.do", "page", "-1", "rows", "-1", "plateNo", plate("11"), "ordNo", "").getJSONArray("data").size());
		ok("/WareInRecord/deleterecord.do", "json", "[" + r.toJSONString() + "]");
		all = ok("/WareInRecord/query.do", "page", "-1", "rows", "-1", "plateNo", plate("11"), "ordNo", "").getJSONArray("data");
		assertEquals(1, all.size());
		// The record left is the one written by the return, carrying the negative count -11.
		assertEquals(-11.0, all.getJSONObject(0).getDoubleValue("count"));
	}

	/**
	 * Builds the unpaged out-record query for the tag-2 plates and appends any extra filter pairs
	 * after the eight fixed parameters.
	 */
	JSONArray outs(String... more) throws Exception {
		String[] q = new String[8 + more.length];
		System.arraycopy(new String[] { "page", "-1", "rows", "-1", "plateNo", tag + "-2", "ordNo", "" }, 0, q, 0, 8);
		System.arraycopy(more, 0, q, 8, more.length);
		return ok("/WareOutRecord/query.do", q).getJSONArray("data");
	}

	/**
	 * Plate 21 is customer A and plate 22 customer B, both on stack s2. Both ship on one
	 * distribution truck, so every out record carries that truck's number.
	 */
	@Test
	void outRecords() throws Exception {
		in("21", false, true, "m"); in("22", false, false, "m");
		String truck = "T" + tag;
		ok("/WareDistribution/save.do", "json", "{\"truckNo\":\"" + truck + "\"}", "jsonList", stores("21", "22").toJSONString());
		JSONObject dist = find(ok("/WareDistribution/queryWaitTrucks.do").getJSONArray("data"), "truckNo", truck);
		ok("/WareOut/outByDistribution.do", "json", dist.toJSONString());
		JSONArray all = outs();
		assertEquals(2, all.size());
		assertEquals(truck, all.getJSONObject(0).getString("outCarNo"));
		// The three filters must all apply at once: only plate 21 is customer A, came on car C21
		// and has tally person T21.
		JSONArray a = outs("customerName", custA, "carNo", truck, "tallyPeople", "T21");
		assertEquals(1, a.size());
		// Plate 21's weight is 21 + 0.5.
		assertEquals(21.5, total("/WareOutRecord/queryTotal.do", "plateNo", tag + "-2", "ordNo", "", "customerName", custA).getDoubleValue("weight"));
		// With no plate filter, the two order numbers select both plates, and fkComponyName B
		// matches both, so the count is 21 + 22 = 43.
		assertEquals(43.0, total("/WareOutRecord/queryTotal.do", "plateNo", "", "ordNo", "O" + tag + "21,O" + tag + "22",
				"fkComponyName", custB).getDoubleValue("count"));
		ok("/WareOutRecord/savePriceMod.do", "json", all.toJSONString(), "modPrice", "10");
		all = outs();
		assertEquals(10.0, all.getJSONObject(0).getDoubleValue("invoicePrice"));
		ok("/WareOutRecord/saveVerifyAcc.do", "json", all.toJSONString(), "accDate", "2026-01-01", "accReminder", "1");
		assertFalse(outs().getJSONObject(0).getString("verifyAccountId").isEmpty());
		// A second verify call on the same rows, this time without accDate, is expected to be
		// refused.
		assertEquals(1, json("/WareOutRecord/saveVerifyAcc.do", "json", all.toJSONString(), "accReminder", "1").getIntValue("code"));
		JSONObject r = find(all, "plateNo", plate("22"));
		ok("/WareOutRecord/changeRecordOutDtm.do", "json", "[" + r + "]", "ChangeOutDtm", "2020-05-05 05:05:05");
		assertEquals(1, outs("pToDate", "2020-12-31 00:00:00").size());
		// shipped plates keep their out record and the delete is refused; after the return it can go
		assertEquals(1, json("/WareOutRecord/deleterecord.do", "json", "[" + r + "]").getIntValue("code"));
		assertEquals(2, outs().size());
		// The return puts plate 22 back on stack s1, after which its out record may be deleted.
		ok("/WareOut/back.do", "json", "[" + r + "]", "to", "{\"id\":\"" + s1 + "\",\"isLayer\":\"1\",\"ware\":{\"id\":\"" + wareId + "\"}}");
		ok("/WareOutRecord/deleterecord.do", "json", "[" + r + "]");
		all = outs();
		assertEquals(2, all.size());
		// The two rows left are plate 21's out record and the return's negative record for plate
		// 22, so the counts sum to 21 - 22 = -1.
		assertEquals(21.0 - 22.0, sum(all, "count"));
	}

	/**
	 * Plate 31 is moved from s1 to s2. Plate 32 is split and then combined with plate 33. Each
	 * record list and total is checked with one filter that matches and one that should not.
	 */
	@Test
	void moveSplitCombineRecords() throws Exception {
		in("31", true, true, "m"); in("32", true, true, "n"); in("33", true, true, "n");
		JSONObject from = stores("31").getJSONObject(0).getJSONObject("stack");
		String to = "{\"id\":\"" + s2 + "\",\"name\":\"" + s2Name + "\",\"isLayer\":\"1\",\"ware\":{\"id\":\"" + wareId
				+ "\",\"name\":\"" + wareName + "\"}}";
		ok("/WareMove/move.do", "json", stores("31").toJSONString(), "from", from.toJSONString(), "to", to, "layer", "0");
		JSONArray moves = page("/WareMoveRecord/query.do", "plateNo", plate("31"), "stackNameOld", s1Name, "wareNameNew", wareName);
		assertEquals(1, moves.size());
		assertEquals(s2Name, moves.getJSONObject(0).getString("stackNameNew"));
		assertEquals(31.5, total("/WareMoveRecord/queryTotal.do", "plateNo", plate("31"), "stackNameOld", s1Name).getDoubleValue("weight"));
		// A filter that matches nothing still yields one totals row, with a zero weight.
		assertEquals(0.0, total("/WareMoveRecord/queryTotal.do", "plateNo", plate("31"), "stackNameOld", s2Name).getDoubleValue("weight"));

		ok("/WareSplit/split.do", "json", stores("32").toJSONString(), "splitCount", "2", "splitWeight", "2.5");
		JSONObject t = total("/WareSplitRecord/queryTotal.do", "plateNo", plate("32"), "customerName", custA);
		assertEquals(32.0, t.getDoubleValue("orignalCount"));
		assertEquals(2.5, t.getDoubleValue("splitWeight"));
		// The remaining count is the original 32 less the split count of 2.
		assertEquals(30.0, t.getDoubleValue("remainCount"));
		assertEquals(1, page("/WareSplitRecord/query.do", "plateNo", plate("32")).size());
		// Plate 32 belongs to customer A, so the customer B filter finds no split record.
		assertEquals(0, page("/WareSplitRecord/query.do", "plateNo", plate("32"), "customerName", custB).size());

		// After the split, stores("32") is expected to return both of plate 32's rows, so the
		// combine covers three rows: 33 + 30 + 2 = 65.
		JSONArray both = stores("33");
		both.addAll(stores("32"));
		ok("/WareCombine/combine.do", "json", both.toJSONString());
		JSONArray comb = page("/WareCombineRecord/query.do", "plateNo", tag + "-3", "model", "n", "materialName", matName);
		assertEquals(3, comb.size());
		assertEquals(65.0, comb.getJSONObject(0).getDoubleValue("combineCount"));
		assertEquals(0, page("/WareCombineRecord/query.do", "plateNo", tag + "-3", "pFromDate", "2099-01-01 00:00:00").size());
	}

	/**
	 * Plate 41 changes from customer A to B, plate 42 is written off as lost, and plates 41 and 43
	 * go on one distribution truck.
	 */
	@Test
	void changeDeficitDistributionRecords() throws Exception {
		in("41", true, true, "m"); in("42", true, true, "m"); in("43", false, false, "m");
		ok("/WareChange/changeCustomer.do", "json", stores("41").toJSONString(), "customer", custB, "address", "new");
		// The change record is found by the old customer name and carries the new one.
		JSONArray ch = page("/WareChangeRecord/query.do", "plateNo", tag + "-4", "customerName", custA);
		assertEquals(1, ch.size());
		assertEquals(custB, ch.getJSONObject(0).getString("customerNameNew"));
		assertEquals(41.0, total("/WareChangeRecord/queryTotal.do", "plateNo", tag + "-4", "customerName", custA).getDoubleValue("count"));
		// Plate 41 stood on s1, so the s2 filter totals zero.
		assertEquals(0.0, total("/WareChangeRecord/queryTotal.do", "plateNo", tag + "-4", "stackName", s2Name).getDoubleValue("count"));

		ok("/WareDeficit/deficit.do", "json", stores("42").toJSONString(), "reason", "lost");
		assertEquals(1, page("/WareDeficitRecord/query.do", "plateNo", tag + "-4", "stackName", s1Name).size());
		assertEquals(42.5, total("/WareDeficitRecord/queryTotal.do", "plateNo", tag + "-4").getDoubleValue("weight"));
		assertEquals(0.0, total("/WareDeficitRecord/queryTotal.do", "plateNo", tag + "-4", "customerName", custB).getDoubleValue("weight"));

		String truck = "D" + tag;
		ok("/WareDistribution/save.do", "json", "{\"truckNo\":\"" + truck + "\"}", "jsonList", stores("41", "43").toJSONString());
		JSONArray d = page("/WareDistributionRecord/query.do", "truckNo", truck, "type", "1");
		assertEquals(2, d.size());
		// Plates 41 and 43 are counted together, 41 + 43 = 84; filtering by stack s2 leaves only
		// plate 43.
		assertEquals(84.0, total("/WareDistributionRecord/queryTotal.do", "truckNo", truck, "type", "1").getDoubleValue("count"));
		assertEquals(43.0, total("/WareDistributionRecord/queryTotal.do", "truckNo", truck, "stackName", s2Name).getDoubleValue("count"));
		assertEquals(0.0, total("/WareDistributionRecord/queryTotal.do", "truckNo", truck, "type", "0").getDoubleValue("count"));
	}

	/**
	 * Each listed endpoint is called once through call() and once with the same parameters but a
	 * belongId of other+tag. The first reply must show plate 01, and the second must not.
	 */
	@Test
	void otherTenantSeesNone() throws Exception {
		in("01", true, true, "m");
		JSONObject admin = admin();
		String[][] calls = { { "/WareInRecord/query.do", "page", "-1" }, { "/WareInRecord/queryTotal.do", "page", "1" },
				{ "/WareStore/queryStore.do", "page", "-1" }, { "/WareTrack/query.do", "page", "1" } };
		for (String[] c : calls) {
			MockHttpServletRequestBuilder r = post(c[0]).header("token", admin.getString("token")).header("userId", "1")
					.header("belongId", "other" + tag).param("page", c[2]).param("rows", c[2]).param("plateNo", plate("01"))
					.param("ordNo", "");
			String mine = call(c[0], "page", c[2], "rows", c[2], "plateNo", plate("01"), "ordNo", "");
			// List replies contain the plate number, while totals replies only hold the count,
			// which is 1 for plate 01.
			assertTrue(mine.contains(plate("01")) || mine.contains("\"count\":1.0"), mine);
			String other = text(r);
			assertFalse(other.contains(plate("01")) || other.contains("\"count\":1.0"), other);
		}
	}
}
