/*
 * Checks the finance endpoints against stock that ship() builds once through the warehouse
 * endpoints, then reads back the amounts the server derives from the per-customer prices. The
 * per-class lifecycle lets the non-static @BeforeAll fill fields that every test shares, and tag
 * keeps each run's names apart so queries filter down to this run's rows. settleAccounts runs
 * first and stepBackRules last; the unordered tests run in between on the same server state, so
 * what one writes can change what another reads. ok and page assert a zero code, and find fails
 * the test when no row matches.
 */
package com.th.demo.finance;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.th.demo.WebTestBase;

import java.time.LocalDate;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.junit.jupiter.api.TestMethodOrder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Finance on data made by the stock endpoints: customer A (storage 3, weighing 7) has plates 1 (2 t) and 2 (3 t) leave on
 * a truck weighed at 4.75 t net, customer B (storage 4, weighing 6) has plate 3 (5 t) taken out without a truck; all
 * three are priced at 100 and verified.
 */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FinanceTest extends WebTestBase {

	/**
	 * tag suffixes every name made in this run; today is the date sent to, and compared with, the
	 * date-ranged finance queries.
	 */
	String tag, custA, custB, fk, today = LocalDate.now().toString();

	@BeforeAll
	void ship() throws Exception {
		// Appending nanoTime keeps names apart between runs on a shared database, so lookups by
		// name land on this run's records.
		tag = "F" + System.nanoTime();
		custA = "CA" + tag; custB = "CB" + tag; fk = "FK" + tag;
		String ware = "W" + tag, stack = "S" + tag, mat = "M" + tag;
		ok("/MaintWare/save.do", "json", "{\"name\":\"" + ware + "\"}");
		// The ware id is read back by name from the full list after saving.
		String wareId = find(ok("/MaintWare/queryAll.do").getJSONArray("data"), "name", ware).getString("id");
		ok("/MaintStack/save.do", "json", "{\"name\":\"" + stack + "\",\"code\":\"X\",\"isLayer\":\"1\",\"ware\":{\"id\":\"" + wareId
				+ "\",\"name\":\"" + ware + "\"}}");
		String stackId = find(page("/MaintStack/query.do", "query", stack), "name", stack).getString("id");
		JSONObject ids = new JSONObject();
		// fk is saved as a customer too; its id goes on every stored plate as fkComponyId and its
		// name filters the verified queries.
		for (String c : new String[] { custA, custB, fk }) {
			ok("/MaintCustomer/save.do", "json", "{\"name\":\"" + c + "\"}");
			ids.put(c, find(page("/MaintCustomer/query.do", "query", c), "name", c).getString("id"));
		}
		// Prices are keyed by customer name: A gets storage 3 and weighing 7, B gets storage 4 and
		// weighing 6; these drive the expected numbers in settleAccounts and reduceLines.
		ok("/MaintPrice/save.do", "json", "{\"customer\":{\"name\":\"" + custA + "\"},\"storagePrice\":3,\"weightPrice\":7}");
		ok("/MaintPrice/save.do", "json", "{\"customer\":{\"name\":\"" + custB + "\"},\"storagePrice\":4,\"weightPrice\":6}");
		ok("/MaintMaterial/save.do", "json", "{\"name\":\"" + mat + "\",\"standard\":\"Q235\"}");
		String matId = find(page("/MaintMaterial/query.do", "material", mat), "name", mat).getString("id");
		// Each row is plate suffix, owner, weight in tonnes; plates are stored as tag-1, tag-2 and
		// tag-3 so stock() can find them.
		String[][] plates = { { "1", custA, "2" }, { "2", custA, "3" }, { "3", custB, "5" } };
		for (String[] p : plates) {
			JSONObject st = JSON.parseObject("{\"model\":\"10*2000\",\"count\":1,\"ware\":{\"id\":\"" + wareId + "\",\"name\":\"" + ware
					+ "\"},\"stack\":{\"id\":\"" + stackId + "\",\"name\":\"" + stack + "\",\"isLayer\":\"1\"},\"material\":{\"id\":\""
					+ matId + "\",\"name\":\"" + mat + "\",\"standard\":\"Q235\"}}");
			st.put("plateNo", tag + "-" + p[0]);
			st.put("weight", Double.valueOf(p[2]));
			st.put("fkComponyId", ids.getString(fk));
			st.put("customer", JSON.parseObject("{\"id\":\"" + ids.getString(p[1]) + "\",\"name\":\"" + p[1] + "\"}"));
			ok("/WareIn/in.do", "json", st.toJSONString());
		}
		// The plates must be out before outs() can list them for pricing and verification. A and B
		// leave by different paths so that one has a net weight and the other has none.
		truck("A", 4.75, "1", "2");
		ok("/WareOut/out.do", "json", stock("3").toJSONString());
		// Every out record of this run is priced at 100 and then verified for today, giving 2, 3
		// and 5 t at 100, that is 200, 300 and 500.
		ok("/WareOutRecord/savePriceMod.do", "json", outs().toJSONString(), "modPrice", "100");
		ok("/WareOutRecord/saveVerifyAcc.do", "json", outs().toJSONString(), "accDate", today, "accReminder", "1");
	}

	/** The stock rows of the plates. */
	JSONArray stock(String... plates) throws Exception {
		// page and rows of -1 fetch all rows; filtering plateNo by tag and then find picks each
		// requested plate and fails if one is not in stock.
		JSONArray all = ok("/WareStore/queryStore.do", "page", "-1", "rows", "-1", "plateNo", tag, "ordNo", "").getJSONArray("data");
		JSONArray rows = new JSONArray();
		for (String p : plates) {
			rows.add(find(all, "plateNo", tag + "-" + p));
		}
		return rows;
	}

	/** Loads the plates onto a truck and ships it with the given net weight. */
	void truck(String name, double suttle, String... plates) throws Exception {
		String truckNo = "T" + name + tag;
		// The distribution is created with the plate rows and found again among the waiting trucks
		// by its number, which yields the full record the out call takes; suttle is set on it
		// before shipping.
		ok("/WareDistribution/save.do", "json", "{\"truckNo\":\"" + truckNo + "\"}", "jsonList", stock(plates).toJSONString());
		JSONObject dist = find(ok("/WareDistribution/queryWaitTrucks.do").getJSONArray("data"), "truckNo", truckNo);
		dist.put("suttle", suttle);
		ok("/WareOut/outByDistribution.do", "json", dist.toJSONString());
	}

	/**
	 * All out records of this run, used as the batch for pricing and verification and to check
	 * verifyAccountId after a step back.
	 */
	JSONArray outs() throws Exception {
		return ok("/WareOutRecord/query.do", "page", "-1", "rows", "-1", "plateNo", tag, "ordNo", "").getJSONArray("data");
	}

	/**
	 * Finance detail lines of one customer; flag 0 gives open lines and 1 settled ones, and an
	 * empty flag still returns lines that settleAccounts has already settled.
	 */
	JSONArray lines(String customer, String flag) throws Exception {
		return ok("/FinanceAccountDetail/queryBycustomer.do", "customerName", customer, "accountFlag", flag).getJSONArray("data");
	}

	/** Settles the customer's open lines and returns the customer's account. */
	JSONObject settle(String customer) throws Exception {
		// Open lines are sent only when there are any, since account.do fails on an empty array; a
		// later call therefore just re-reads the existing account, which is how invoices() sees
		// the updated invoicePrice.
		JSONArray open = lines(customer, "0");
		if (!open.isEmpty()) {
			ok("/FinanceAccount/account.do", "json", open.toJSONString());
		}
		JSONArray acc = ok("/FinanceAccount/queryBycustomer.do", "customerName", customer).getJSONArray("data");
		// Each customer must end up with exactly one account.
		assertEquals(1, acc.size());
		return acc.getJSONObject(0);
	}

	JSONArray verified(String url) throws Exception {
		// Verified rows limited to today and to this run's fk company.
		return ok(url, "queryDateFrom", today, "queryDateTo", today, "fkComponeyName", fk).getJSONArray("data");
	}

	@Test
	@Order(1)
	void settleAccounts() throws Exception {
		// Traced for plate 1: it is 2 of 5 t gross, so storage is 3 x 2 = 6 and weighing is 7 x
		// (2/5 x 4.75) = 7 x 1.9 = 13.3; plate 2 gives 3 x 3 = 9 and 7 x 2.85 = 19.95.
		JSONArray open = lines(custA, "0");
		assertEquals(2, open.size());
		// storage: price x weight; weighing: price x the plate's share of the net weight (1.9 and 2.85)
		JSONObject two = find(open, "plateNo", tag + "-1"), three = find(open, "plateNo", tag + "-2");
		assertEquals(6.0, two.getDoubleValue("storagePrice"), 1e-9);
		assertEquals(13.3, two.getDoubleValue("weightPrice"), 1e-9);
		assertEquals(9.0, three.getDoubleValue("storagePrice"), 1e-9);
		assertEquals(19.95, three.getDoubleValue("weightPrice"), 1e-9);
		JSONObject acc = settle(custA);
		// the net weight share of each plate (1.9 + 2.85) is settled, not the gross weight
		assertEquals(4.75, acc.getDoubleValue("weight"), 1e-9);
		// 6 + 13.3 + 9 + 19.95 = 48.25, and the unit price divides that by the settled 4.75 t.
		assertEquals(48.25, acc.getDoubleValue("price"), 1e-9);
		assertEquals(48.25 / 4.75, acc.getDoubleValue("unitPrice"), 1e-9);
		// The paged and grouped queries see the same single account.
		assertEquals(acc.getString("id"), find(page("/FinanceAccount/query.do", "customerName", custA), "customerName", custA).getString("id"));
		assertEquals(1, find(page("/FinanceAccount/queryGroup.do", "customerName", custA), "customerName", custA).getIntValue("accountCount"));
		JSONArray done = lines(custA, "1");
		assertEquals(2, done.size());
		// Settled lines point back to the account through fId, and no line stays open.
		assertEquals(acc.getString("id"), done.getJSONObject(0).getString("fId"));
		assertEquals(0, lines(custA, "0").size());
		// an empty selection fails on its first row
		assertEquals(1, json("/FinanceAccount/account.do", "json", "[]").getIntValue("code"));
	}

	@Test
	void reduceLines() throws Exception {
		// B's plate left without a truck, so its line has suttle 0.
		JSONArray b = page("/FinanceAccountDetail/query.do", "customerName", custB);
		assertEquals(1, b.size());
		assertEquals(0.0, b.getJSONObject(0).getDoubleValue("suttle"));
		ok("/FinanceAccountDetail/modifyReduce.do", "json", b.toJSONString(), "reduceUnitPrice", "-2");
		JSONArray a = lines(custA, "");
		ok("/FinanceAccountDetail/modifyReduce.do", "json", a.toJSONString(), "reduceUnitPrice", "-2");
		// without a net weight the gross weight is reduced and nothing is weighed, otherwise the net weight
		JSONObject line = lines(custB, "").getJSONObject(0);
		// Each line is reduced by 2 per tonne: B's 5 t gross x -2 = -10 against storage 4 x 5 =
		// 20, and A's plate 1 has 1.9 t net x -2 = -3.8.
		assertEquals(-10.0, line.getDoubleValue("reducePrice"), 1e-9);
		assertEquals(20.0 - 10.0, line.getDoubleValue("totalPrice"), 1e-9);
		assertEquals(6.0 + 13.3 - 3.8, find(lines(custA, ""), "plateNo", tag + "-1").getDoubleValue("totalPrice"), 1e-9);
	}

	@Test
	void receivedMoney() throws Exception {
		// A has 2 plates and 5 t gross rather than the 4.75 net, and its totalPrice is compared
		// with the sum over its lines taken at run time, so any reductions from other tests are
		// included.
		JSONArray a = lines(custA, "");
		JSONObject sumA = find(ok("/FinanceAccountDetail/queryRcvMoney.do", "fromDate", today, "toDate", today).getJSONArray("data"),
				"customerName", custA);
		assertEquals(2, sumA.getIntValue("plateCount"));
		assertEquals(5.0, sumA.getDoubleValue("weight"), 1e-9);
		assertEquals(sum(a, "totalPrice"), sumA.getDoubleValue("totalPrice"), 1e-9);
		// The per-day breakdown for B has the single day today, with its 5 t.
		JSONArray byDay = ok("/FinanceAccountDetail/queryRcvMoneyBycustomer.do", "fromDate", today, "toDate", today, "customerName", custB)
				.getJSONArray("data");
		assertEquals(1, byDay.size());
		assertEquals(today, byDay.getJSONObject(0).getString("rcvDate"));
		assertEquals(5.0, byDay.getJSONObject(0).getDoubleValue("weight"), 1e-9);
	}

	@Test
	void invoiceAndPay() throws Exception {
		// Three verified out records at 100 make 200 + 300 + 500 = 1000, of which 999 ends up
		// invoiced.
		JSONArray rows = verified("/FinanceAccount/queryVerifyAccount.do");
		assertEquals(3, rows.size());
		// the smallest order (plate 1, 2 t x 100) carries the 1.00 that is left off the invoice
		assertEquals(199.0, find(rows, "plateNo", tag + "-1").getDoubleValue("invoiceAmt"), 1e-9);
		assertEquals(500.0, find(rows, "plateNo", tag + "-3").getDoubleValue("accAmt"), 1e-9);
		// a batch whose later row is already invoiced (or paid, below) writes none of its rows
		JSONArray mixed = new JSONArray();
		// mixed copies the second row with an invoiceDate set, so only the server's check on that
		// row rejects the batch, and afterwards no invoice result is listed.
		mixed.add(rows.getJSONObject(0));
		mixed.add(JSON.parseObject(rows.getJSONObject(1).toJSONString()).fluentPut("invoiceDate", today));
		assertEquals(1, json("/FinanceAccount/writeInvoice.do", "json", mixed.toJSONString(), "invoiceCmp", "x", "invoiceDate", today)
				.getIntValue("code"));
		assertEquals(0, verified("/FinanceAccount/queryInvoiceRslt.do").size());
		// An empty invoiceAmt leaves the amounts to the server, and they sum to 999.
		ok("/FinanceAccount/writeInvoice.do", "json", rows.toJSONString(), "invoiceCmp", "IC" + tag, "invoiceDate", today, "invoiceAmt", "");
		JSONArray inv = verified("/FinanceAccount/queryInvoiceRslt.do");
		assertEquals(999.0, sum(inv, "writeInvoiceAmt"), 1e-9);
		assertEquals(3, verified("/FinanceInvoice/queryInvoiceNew.do").size());
		// another tenant sees none of them
		JSONObject other = JSON.parseObject(admin().toJSONString());
		other.getJSONObject("user").put("belongId", "X" + tag);
		assertEquals("[]", JSON.parseObject(text(as(other, post("/FinanceInvoice/queryInvoiceNew.do")).param("queryDateFrom", today)
				.param("queryDateTo", today).param("fkComponeyName", fk))).getString("data"));
		// Rows that are already invoiced cannot be invoiced again.
		assertEquals(1, json("/FinanceAccount/writeInvoice.do", "json", inv.toJSONString(), "invoiceCmp", "x", "invoiceDate", today)
				.getIntValue("code"));
		// The same mixed check applies to payment: the second row carries a rcvPayDate, so nothing
		// is paid and the progress sum stays 0.
		mixed.set(0, inv.getJSONObject(0));
		mixed.set(1, JSON.parseObject(inv.getJSONObject(1).toJSONString()).fluentPut("rcvPayDate", today));
		assertEquals(1, json("/FinanceAccount/writeRcvPay.do", "json", mixed.toJSONString(), "rcvPayMth", "x", "rcvPayDate", today)
				.getIntValue("code"));
		assertEquals(0.0, sum(verified("/FinanceAccount/queryProgress.do"), "rcvPayAmt"), 1e-9);
		// Paying all the invoiced rows records 999; paying plate 3 a second time then fails.
		ok("/FinanceAccount/writeRcvPay.do", "json", inv.toJSONString(), "rcvPayMth", "bank", "rcvPayDate", today, "invoiceAmt", "");
		JSONArray prog = verified("/FinanceAccount/queryProgress.do");
		assertEquals(999.0, sum(prog, "rcvPayAmt"), 1e-9);
		JSONArray one = new JSONArray();
		one.add(find(prog, "plateNo", tag + "-3"));
		assertEquals(1, json("/FinanceAccount/writeRcvPay.do", "json", one.toJSONString(), "rcvPayMth", "x", "rcvPayDate", today)
				.getIntValue("code"));
		// Each bachType undoes one step for plate 3: after RcvPay and then Invoice its progress
		// label moves back, and VerifyAcc drops it from the verified rows, leaving 2, and clears
		// verifyAccountId on its out record.
		ok("/FinanceAccount/backProgress.do", "json", one.toJSONString(), "bachType", "RcvPay");
		assertEquals("开票", find(verified("/FinanceAccount/queryProgress.do"), "plateNo", tag + "-3").getString("progress"));
		ok("/FinanceAccount/backProgress.do", "json", one.toJSONString(), "bachType", "Invoice");
		assertEquals("对账", find(verified("/FinanceAccount/queryProgress.do"), "plateNo", tag + "-3").getString("progress"));
		ok("/FinanceAccount/backProgress.do", "json", one.toJSONString(), "bachType", "VerifyAcc");
		assertEquals(2, verified("/FinanceAccount/queryProgress.do").size());
		assertEquals("", find(outs(), "plateNo", tag + "-3").getString("verifyAccountId"));
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void stepBackRules() throws Exception {
		// This test runs last, so it works on whatever verified rows the other tests left.
		JSONArray rows = verified("/FinanceAccount/queryVerifyAccount.do");
		JSONObject old = rows.getJSONObject(0);
		// Both creation times on the sent copy are set into the past so the row counts as older
		// than 24 hours.
		old.put("crtTime", "2020-01-01 00:00:00");
		old.put("invoiceCrtTime", "2020-01-01 00:00:00");
		String one = "[" + old.toJSONString() + "]";
		// older than 24 hours only the administrator ids of the code (the seeded admin is "1") may step back or delete
		String code = "U" + tag;
		// A freshly created user, not the seeded admin, makes the calls that must be refused.
		ok("/SysUser/save.do", "json", "{\"userCode\":\"" + code + "\",\"password\":\"p\"}");
		JSONObject clerk = login(code, "p").getJSONObject("data");
		JSONObject r = JSON.parseObject(text(as(clerk, post("/FinanceAccount/backProgress.do")).param("json", one).param("bachType", "VerifyAcc")));
		assertTrue(r.getString("msg").contains("24"), r.toString());
		r = JSON.parseObject(text(as(clerk, post("/FinanceAccount/backProgress.do")).param("json", one).param("bachType", "Invoice")));
		assertEquals(1, r.getIntValue("code"));
		// Delete is refused with a fixed permission message and the row count stays the same; the
		// admin session then deletes it, leaving one row fewer.
		r = JSON.parseObject(text(as(clerk, post("/FinanceAccount/deleteInvoice.do")).param("json", one)));
		assertEquals("账号无权限进行删除操作", r.getString("msg"));
		assertEquals(rows.size(), verified("/FinanceAccount/queryVerifyAccount.do").size());
		ok("/FinanceAccount/deleteInvoice.do", "json", one);
		assertEquals(rows.size() - 1, verified("/FinanceAccount/queryVerifyAccount.do").size());
		// An empty batch sent for payment returns the generic failure message.
		assertEquals("操作失败！", json("/FinanceAccount/writeRcvPay.do", "json", "[]", "rcvPayMth", "x").getString("msg"));
	}

	@Test
	void invoices() throws Exception {
		// Whether or not reduceLines ran before, B's account weight is the 5 t gross.
		JSONObject acc = settle(custB);
		// no net weight: the gross weight is settled
		assertEquals(5.0, acc.getDoubleValue("weight"), 1e-9);
		String id = acc.getString("id");
		// Two invoices of 3.5 and 1.5 go against the account; settle re-reads it, and its
		// invoicePrice is their sum 5.0, then 3.5 after one is removed.
		ok("/FinanceInvoice/save.do", "json", "{\"accountId\":\"" + id + "\",\"price\":3.5}");
		ok("/FinanceInvoice/save.do", "json", "{\"accountId\":\"" + id + "\",\"price\":1.5}");
		JSONArray inv = ok("/FinanceInvoice/query.do", "accountId", id).getJSONArray("data");
		assertEquals(2, inv.size());
		assertEquals(5.0, settle(custB).getDoubleValue("invoicePrice"), 1e-9);
		// find compares strings, so the price is matched as "1.5".
		ok("/FinanceInvoice/remove.do", "id", find(inv, "price", "1.5").getString("id"));
		assertEquals(1, ok("/FinanceInvoice/query.do", "accountId", id).getJSONArray("data").size());
		assertEquals(3.5, settle(custB).getDoubleValue("invoicePrice"), 1e-9);
		// Removing an unknown id fails with code 1.
		assertEquals(1, json("/FinanceInvoice/remove.do", "id", "none" + tag).getIntValue("code"));
	}

	/**
	 * Asserts code 0 and puts the url and the response into the failure message.
	 */
	JSONObject ok(String url, String... params) throws Exception {
		JSONObject r = json(url, params);
		assertEquals(0, r.getIntValue("code"), url + " " + r);
		return r;
	}

	JSONArray page(String url, String... params) throws Exception {
		// Prepends page 1 of 100 rows and returns data.list of the paged response.
		String[] all = new String[params.length + 4];
		System.arraycopy(new String[] { "page", "1", "rows", "100" }, 0, all, 0, 4);
		System.arraycopy(params, 0, all, 4, params.length);
		return ok(url, all).getJSONObject("data").getJSONArray("list");
	}

	/**
	 * A missing field adds 0, since getDoubleValue reads null as 0.
	 */
	static double sum(JSONArray rows, String field) {
		double s = 0;
		for (int i = 0; i < rows.size(); i++) {
			s += rows.getJSONObject(i).getDoubleValue(field);
		}
		return s;
	}

	/**
	 * Returns the first row whose field, read as a string, equals value; it throws instead of
	 * returning null, so a missing row fails the test and shows the rows.
	 */
	static JSONObject find(JSONArray rows, String field, String value) {
		for (int i = 0; i < rows.size(); i++) {
			if (value.equals(rows.getJSONObject(i).getString(field))) {
				return rows.getJSONObject(i);
			}
		}
		throw new AssertionError(field + "=" + value + " not in " + rows);
	}
}
