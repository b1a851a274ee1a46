/*
 * Drives the warehouse stock endpoints (put in, import, cancel, ship, truck loading, move, split,
 * combine, owner change and deficit) and checks each outcome through the stock query and directly
 * in the record tables. fixture makes one warehouse, material and two customers per test run and
 * keeps them in static fields for later tests; stack adds a new stack and reads its id back; plate
 * builds the in.do payload for a plate whose number begins with the per-test tag. in, rows, layers
 * and pick turn a stack's stock into "plate@layer" strings and into the JSON lists that later
 * requests send back. Layered stacks ("1") number plates from layer 1 upward with the newest on
 * top; flat stacks ("0") keep every plate at layer 0.
 */
package com.th.demo.ware.ops;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.th.demo.WebTestBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The stock operations of issue 5, run through the program's own endpoints on plates put in through /WareIn.
 * Each test makes its own stacks, so layers start from an empty stack. Records are checked in the database.
 */
class WareOpsTest extends WebTestBase {

	/**
	 * Used to read generated ids and to count rows in the record tables.
	 */
	@Autowired
	JdbcTemplate db;

	/**
	 * Static because JUnit makes a new instance for every test; fixture runs its body only while
	 * the static marker is still null.
	 */
	static String fix, wareId, wareName, material, customerA, customerB;

	/** Plate numbers start with this, new for every test. */
	String tag = "O" + System.nanoTime();

	/**
	 * Expects reply code 0; the assertion message carries the url and the whole reply.
	 */
	JSONObject ok(String url, String... params) throws Exception {
		JSONObject r = json(url, params);
		assertEquals(0, r.getIntValue("code"), url + " " + r);
		return r;
	}

	/**
	 * Expects reply code 1, the refusal code, and returns the reply so its msg can be checked.
	 */
	JSONObject refused(String url, String... params) throws Exception {
		JSONObject r = json(url, params);
		assertEquals(1, r.getIntValue("code"), url + " " + r);
		return r;
	}

	String ware(String name) throws Exception {
		ok("/MaintWare/save.do", "json", "{\"name\":\"" + name + "\"}");
		// queryForObject throws unless exactly one row matches, so warehouse names must not
		// repeat, hence the nanoTime suffixes.
		return db.queryForObject("select id from t_maint_ware where name = ?", String.class, name);
	}

	/** Makes the warehouse, material and two customers once. */
	void fixture() throws Exception {
		if (fix != null) {
			return;
		}
		// One nanoTime suffix names the warehouse, the material and both customers.
		fix = "O" + System.nanoTime();
		wareName = "库" + fix;
		wareId = ware(wareName);
		material = "板" + fix;
		ok("/MaintMaterial/save.do", "json", "{\"name\":\"" + material + "\",\"standard\":\"Q235B\"}");
		customerA = "甲" + fix;
		customerB = "乙" + fix;
		ok("/MaintCustomer/save.do", "json", "{\"name\":\"" + customerA + "\"}");
		ok("/MaintCustomer/save.do", "json", "{\"name\":\"" + customerB + "\"}");
	}

	/** A new stack in the given ware; isLayer "1" layered, "0" flat. */
	JSONObject stack(String isLayer, String wId, String wName, String name) throws Exception {
		fixture();
		// Position and size are zeros; the stack's id is read back by name within the warehouse
		// and added to the returned object, which plate and rows reuse.
		JSONObject ware = new JSONObject().fluentPut("id", wId).fluentPut("name", wName);
		JSONObject s = new JSONObject().fluentPut("name", name).fluentPut("code", name).fluentPut("isLayer", isLayer)
				.fluentPut("ware", ware).fluentPut("stackX", 0).fluentPut("stackY", 0).fluentPut("height", 0).fluentPut("width", 0);
		ok("/MaintStack/save.do", "json", s.toJSONString());
		return s.fluentPut("id", db.queryForObject("select id from t_maint_stack where name = ? and ware_id = ?", String.class, name, wId));
	}

	JSONObject stack(String isLayer) throws Exception {
		fixture();
		// The name is new for each call, so every stack starts empty.
		return stack(isLayer, wareId, wareName, "S" + System.nanoTime());
	}

	JSONObject plate(String p, JSONObject stack, String model) {
		// Material and customer ids are read again for each plate; the owner is always customerA.
		String materialId = db.queryForObject("select id from t_maint_material where name = ?", String.class, material);
		String customerId = db.queryForObject("select id from t_maint_customer where name = ?", String.class, customerA);
		// Every plate has count 1 and weight 2.5, so two plates weigh 5.0 in the truck checks.
		return new JSONObject().fluentPut("plateNo", tag + p).fluentPut("model", model).fluentPut("count", 1).fluentPut("weight", 2.5)
				.fluentPut("ware", stack.getJSONObject("ware")).fluentPut("stack", stack).fluentPut("fkComponyId", customerId)
				.fluentPut("material", new JSONObject().fluentPut("id", materialId).fluentPut("name", material).fluentPut("standard", "Q235B"))
				.fluentPut("customer", new JSONObject().fluentPut("id", customerId).fluentPut("name", customerA));
	}

	/** Puts plates in one by one through /WareIn/in.do. */
	void in(JSONObject stack, String... plates) throws Exception {
		for (String p : plates) {
			// Model "8*1500"; the combine test adds a "9*1500" plate to get a model mismatch.
			ok("/WareIn/in.do", "json", plate(p, stack, "8*1500").toJSONString());
		}
	}

	/** The stock rows of a stack as the stock page reads them. */
	JSONArray rows(JSONObject stack) throws Exception {
		return ok("/WareStore/queryByWareIdStackId.do", "wareId", stack.getJSONObject("ware").getString("id"), "stackId",
				stack.getString("id")).getJSONArray("data");
	}

	/** "plate@layer" of the rows of a stack, lowest layer first. */
	String layers(JSONObject stack) throws Exception {
		List<String> l = new ArrayList<>();
		for (Object o : rows(stack)) {
			JSONObject r = (JSONObject) o;
			// substring removes the tag, so plate tag+"a" at layer 2 reads "a@2"; an empty stack
			// gives "".
			l.add(r.getString("plateNo").substring(tag.length()) + "@" + r.getIntValue("layer"));
		}
		return String.join(",", l);
	}

	/** The stock rows of the named plates, in the order named. */
	String pick(JSONObject stack, String... plates) throws Exception {
		// Order follows the arguments, not the stack; a plate not in stock is skipped, and a plate
		// with two rows, as after a split, contributes both.
		JSONArray all = rows(stack), out = new JSONArray();
		for (String p : plates) {
			for (Object o : all) {
				// Callers join two picks with replace("]", "," + other.substring(1)), so "[x]" and
				// "[y]" become "[x,y]".
				if (((JSONObject) o).getString("plateNo").equals(tag + p)) {
					out.add(o);
				}
			}
		}
		return out.toJSONString();
	}

	int count(String sql, Object... args) {
		return db.queryForObject(sql, Integer.class, args);
	}

	@Test
	void inPutsPlatesOnTopAndRefusesADuplicate() throws Exception {
		JSONObject l = stack("1"), f = stack("0");
		in(l, "a", "b");
		in(f, "c");
		// Layered plates go on top in arrival order, while the flat stack puts c at 0.
		assertEquals("a@1,b@2", layers(l));
		assertEquals("c@0", layers(f));
		// The same plate number is refused even in another stack, and the message names the plate.
		assertTrue(refused("/WareIn/in.do", "json", plate("a", f, "8*1500").toJSONString()).getString("msg").contains(tag + "a"));
		// The in record of b has record_type '1' and the layer it went to, 2.
		assertEquals(1, count("select count(*) from t_ware_store s join t_ware_in_record r on r.id = s.in_id"
				+ " where s.plate_no = ? and r.record_type = '1' and r.layer = 2", tag + "b"));
	}

	JSONObject row(String ware, JSONObject stack, String p, String customer) {
		// One import sheet row keyed by the sheet's column headers; count and weight are sent as
		// strings.
		return new JSONObject().fluentPut("仓库", ware).fluentPut("垛位", stack.getString("name")).fluentPut("品名", material)
				.fluentPut("材质", "Q235B").fluentPut("货主", customer).fluentPut("产品编号", tag + p).fluentPut("规格", "8*1500")
				.fluentPut("数量", "1").fluentPut("重量", "2.5");
	}

	@Test
	void importGroupsByStackAndRefusesUnknownNames() throws Exception {
		JSONObject l = stack("1"), f = stack("0");
		JSONObject n = new JSONObject().fluentPut("name", "N" + System.nanoTime());
		String w2 = "库2" + System.nanoTime();
		// l2 reuses l's name in a second warehouse, so rows are matched by warehouse and stack
		// name together.
		JSONObject l2 = stack("1", ware(w2), w2, l.getString("name"));
		JSONArray rows = new JSONArray();
		rows.add(row(wareName, l, "i1", customerA).fluentPut("备注", "r"));
		rows.add(row(wareName, n, "i2", customerA));
		rows.add(row(wareName, l, "i3", customerA));
		// This row names w2 and l's stack name, so i5 lands in l2, not in l.
		rows.add(row(w2, l, "i5", customerA));
		rows.add(row(wareName, f, "i4", customerA));
		ok("/WareIn/inImport.do", "json", rows.toJSONString());
		// i1 and i3 get layers 1 and 2 in file order even though i2, bound for another stack,
		// comes between them.
		assertEquals("i1@1,i3@2", layers(l));
		assertEquals("i4@0", layers(f));
		assertEquals("i5@1", layers(l2));
		n.fluentPut("ware", new JSONObject().fluentPut("id", wareId))
				.fluentPut("id", db.queryForObject("select id from t_maint_stack where name = ? and is_layer = '1'", String.class, n.getString("name")));
		assertEquals("i2@1", layers(n));

		// Each row breaks one lookup (warehouse, material, then customer), and b[3] is the word
		// its refusal message must contain.
		String[][] bad = { { "无此库" + tag, material, customerA, "库房" }, { wareName, "无此料", customerA, "物料" },
				{ wareName, material, "无此客户", "客户" } };
		for (String[] b : bad) {
			JSONObject r = row(b[0], l, "x", b[2]).fluentPut("品名", b[1]);
			String msg = refused("/WareIn/inImport.do", "json", "[" + r.toJSONString() + "]").getString("msg");
			assertTrue(msg.startsWith("未找到") && msg.contains(b[3]), msg);
		}
		// None of the refused rows stored plate x.
		assertEquals(0, count("select count(*) from t_ware_store where plate_no = ?", tag + "x"));
		// a file refused for a later row keeps no stack made for an earlier row
		JSONObject s = new JSONObject().fluentPut("name", "N" + System.nanoTime());
		// Row y needs a new stack and row z names an unknown material, so the whole file is
		// refused.
		refused("/WareIn/inImport.do", "json", "[" + row(wareName, s, "y", customerA) + ","
				+ row(wareName, l, "z", customerA).fluentPut("品名", "无此料") + "]");
		assertEquals(0, count("select count(*) from t_maint_stack where name = ?", s.getString("name")));
	}

	@Test
	void backCancelsAnInAndLowersThePlatesAbove() throws Exception {
		JSONObject l = stack("1"), f = stack("0");
		in(l, "a", "b", "c");
		in(f, "d", "e");
		String b = pick(l, "b");
		// Cancelling b lowers c from layer 3 to 2; cancelling d in the flat stack changes no
		// layer.
		ok("/WareIn/back.do", "json", b);
		ok("/WareIn/back.do", "json", pick(f, "d"));
		assertEquals("a@1,c@2", layers(l));
		assertEquals("e@0", layers(f));
		// a list whose later plate is no longer in stock cancels nothing
		refused("/WareIn/back.do", "json", pick(l, "a").replace("]", "," + b.substring(1)));
		assertEquals("a@1,c@2", layers(l));
		// Each cancel adds an in record with record_type '0' and count -1, and marks the stock row
		// cancel_flag '1'.
		assertEquals(2, count("select count(*) from t_ware_in_record where plate_no in (?, ?) and record_type = '0' and count = -1",
				tag + "b", tag + "d"));
		assertEquals(2, count("select count(*) from t_ware_store where plate_no in (?, ?) and cancel_flag = '1'", tag + "b", tag + "d"));
	}

	@Test
	void outShipsPlatesWithoutATruckOnce() throws Exception {
		JSONObject l = stack("1"), f = stack("0");
		in(l, "a", "b", "c");
		in(f, "d");
		String b = pick(l, "b");
		// Plates from two stacks go out in one request; c drops into b's layer and the flat stack
		// empties.
		ok("/WareOut/out.do", "json", pick(l, "b").replace("]", "," + pick(f, "d").substring(1)));
		assertEquals("a@1,c@2", layers(l));
		assertEquals("", layers(f));
		assertEquals(2, count("select count(*) from t_ware_store s join t_ware_out_record o on o.id = s.out_id"
				+ " where s.plate_no in (?, ?) and s.out_flag = '1' and o.record_type = '1'", tag + "b", tag + "d"));
		// Each shipped plate gets one finance detail row of its own.
		assertEquals(2, count("select count(*) from t_finance_account_detail where plate_no in (?, ?) and record_type = '出库'",
				tag + "b", tag + "d"));
		// Reply not checked: shipping b again must add no second out record.
		json("/WareOut/out.do", "json", b);
		assertEquals(1, count("select count(*) from t_ware_out_record where plate_no = ?", tag + "b"));

		// Returning b from its out record puts it on top of l at layer 3.
		ok("/WareOut/back.do", "json", outs("b"), "to", l.toString());
		assertEquals("a@1,c@2,b@3", layers(l));
		// a list whose later record was already returned returns nothing
		refused("/WareOut/back.do", "json", outs("d", "b"), "to", f.toString());
		assertEquals("", layers(f));
	}

	/** The out records of the named plates, in the order named. */
	String outs(String... plates) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (String p : plates) {
			// The alias makes the JSON key distributionId; a plate shipped without a truck still
			// has the key.
			l.addAll(db.queryForList("select id, distribution_id distributionId from t_ware_out_record where plate_no = ? and record_type = '1'",
					tag + p));
		}
		return JSON.toJSONString(l);
	}

	JSONObject truck(String truckNo) throws Exception {
		// Searches trucks waiting to ship; returns null once the truck has shipped or is absent.
		for (Object o : ok("/WareDistribution/queryWaitTrucks.do").getJSONArray("data")) {
			if (truckNo.equals(((JSONObject) o).getString("truckNo"))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	String load(JSONObject l, JSONObject f) throws Exception {
		String no = "车" + System.nanoTime();
		// Loads b from the layered stack and d from the flat one onto a new truck.
		ok("/WareDistribution/save.do", "json", "{\"truckNo\":\"" + no + "\"}", "jsonList",
				pick(l, "b").replace("]", "," + pick(f, "d").substring(1)));
		return no;
	}

	@Test
	void trucksAreLoadedListedAndUnloaded() throws Exception {
		JSONObject l = stack("1"), f = stack("0");
		in(l, "a", "b");
		in(f, "d");
		String no = load(l, f);
		// Loading b again adds no detail: two details and 5.0, which is 2 × 2.5.
		ok("/WareDistribution/save.do", "json", "{\"truckNo\":\"" + no + "\"}", "jsonList", pick(l, "b"));
		JSONObject t = truck(no);
		assertEquals(2, t.getJSONArray("listDetail").size());
		assertEquals(5.0, t.getDoubleValue("sumWeight"));
		// Loaded plates are locked with lock_flag '1'.
		assertEquals(2, count("select count(*) from t_ware_store where plate_no in (?, ?) and lock_flag = '1'", tag + "b", tag + "d"));

		// Unloading d leaves one detail weighing 2.5, unlocks d and writes one distribution record
		// with record_type '0'.
		ok("/WareDistribution/cancel.do", "json", t.toJSONString(), "jsonList", pick(f, "d"));
		t = truck(no);
		assertEquals(1, t.getJSONArray("listDetail").size());
		assertEquals(2.5, t.getDoubleValue("sumWeight"));
		assertEquals("0", rows(f).getJSONObject(0).getString("lockFlag"));
		assertEquals(1, count("select count(*) from t_ware_distribution_record where truck_no = ? and record_type = '0'", no));
	}

	@Test
	void aLoadedTruckShipsReturnsAndChangesItsNumber() throws Exception {
		String w2 = "库3" + System.nanoTime();
		JSONObject l = stack("1"), f = stack("0"), m = stack("1", ware(w2), w2, "S" + System.nanoTime());
		in(l, "a", "b", "c");
		in(f, "d");
		String no = load(l, f);
		JSONObject t = truck(no);
		// Shipping by truck takes the truck off the waiting list and gives each plate an out
		// record bound to the truck's id.
		ok("/WareOut/outByDistribution.do", "json", t.toJSONString());
		assertNull(truck(no));
		assertEquals("a@1,c@2", layers(l));
		assertEquals("", layers(f));
		assertEquals(2, count("select count(*) from t_ware_out_record where distribution_id = ? and record_type = '1'", t.getString("id")));
		assertEquals(2, count("select count(*) from t_finance_account_detail where plate_no in (?, ?)", tag + "b", tag + "d"));

		// changeCarNo rewrites the truck number on the shipped distribution row.
		ok("/WareOut/changeCarNo.do", "distId", t.getString("id"), "carNo", no + "x");
		assertEquals(no + "x", db.queryForObject("select truck_no from t_ware_distribution where id = ?", String.class, t.getString("id")));

		// b returns to stack m in another warehouse, and d to the flat stack.
		for (Object[] back : new Object[][] { { "b", m }, { "d", f } }) {
			List<Map<String, Object>> recs = db.queryForList("select id, distribution_id distributionId from t_ware_out_record"
					+ " where plate_no = ? and record_type = '1'", tag + back[0]);
			ok("/WareOut/back.do", "json", JSON.toJSONString(recs), "to", back[1].toString());
		}
		assertEquals("b@1", layers(m));
		assertEquals("d@0", layers(f));
		// Both out records of the truck get back_flag '1'.
		assertEquals(2, count("select count(*) from t_ware_out_record where distribution_id = ? and back_flag = '1'", t.getString("id")));
		assertEquals(2, count("select count(*) from t_ware_out_record where plate_no in (?, ?) and record_type = '0' and count = -1",
				tag + "b", tag + "d"));
		// After both returns the truck has no detail rows left.
		assertEquals(0, count("select count(*) from t_ware_distribution_detail where distribution_id = ?", t.getString("id")));
	}

	JSONObject move(String url, JSONObject stack, String step, String... plates) throws Exception {
		// Uses json, not ok, so callers check the code or message themselves.
		return json(url, "json", pick(stack, plates), "step", step);
	}

	@Test
	void platesAreReorderedAndMovedToAnotherStack() throws Exception {
		JSONObject l = stack("1"), m = stack("1"), f = stack("0");
		in(l, "a", "b", "c", "d", "e");
		in(m, "m");
		// top lifts b from layer 2 to the top and lowers c, d and e by one: a@1,c@2,d@3,e@4,b@5.
		assertEquals(0, move("/WareMove/top.do", l, "0", "b").getIntValue("code"));
		assertEquals("a@1,c@2,d@3,e@4,b@5", layers(l));
		// up with step 2 takes a from layer 1 to 3, and c and d drop to 1 and 2.
		assertEquals(0, move("/WareMove/up.do", l, "2", "a").getIntValue("code"));
		assertEquals("c@1,d@2,a@3,e@4,b@5", layers(l));
		// down with step 1 takes e from layer 4 to 3, swapping it with a.
		assertEquals(0, move("/WareMove/down.do", l, "1", "e").getIntValue("code"));
		assertEquals("c@1,d@2,e@3,a@4,b@5", layers(l));

		// a alone, with b above it, is refused; b and a together, the top two plates, pass the
		// check.
		refused("/WareMove/moveCheck.do", "json", pick(l, "a"), "from", l.toString(), "to", m.toString());
		ok("/WareMove/moveCheck.do", "json", pick(l, "b", "a"), "from", l.toString(), "to", m.toString());
		// Stack m already holds one plate, so the pair lands at layers 2 and 3 in the stack's
		// order (a then b), not the order picked.
		ok("/WareMove/move.do", "json", pick(l, "b", "a"), "from", l.toString(), "to", m.toString(), "layer", "0");
		ok("/WareMove/move.do", "json", pick(l, "e"), "from", l.toString(), "to", f.toString(), "layer", "0");
		assertEquals("c@1,d@2", layers(l));
		assertEquals("m@1,a@2,b@3", layers(m));
		assertEquals("e@0", layers(f));
		// a's move record keeps its old layer 4 and new layer 2.
		assertEquals(1, count("select count(*) from t_ware_move_record where plate_no = ? and layer_old = 4 and layer_new = 2", tag + "a"));
	}

	@Test
	void moveRefusesTheTopTheBottomAndGaps() throws Exception {
		JSONObject l = stack("1");
		in(l, "a", "b", "c", "d");
		// The top plate cannot go higher, and the message names the rule broken.
		assertTrue(move("/WareMove/top.do", l, "0", "d").getString("msg").contains("最高层"));
		assertTrue(move("/WareMove/up.do", l, "1", "c", "d").getString("msg").contains("最高层"));
		// a and c are not adjacent, so the move is refused.
		assertTrue(move("/WareMove/top.do", l, "0", "a", "c").getString("msg").contains("连续"));
		assertTrue(move("/WareMove/down.do", l, "1", "a").getString("msg").contains("最低层"));
		// After four refusals the stack is unchanged.
		assertEquals("a@1,b@2,c@3,d@4", layers(l));
	}

	@Test
	void splitMakesTwoPlatesAndLiftsThePlatesAbove() throws Exception {
		JSONObject l = stack("1"), f = stack("0");
		in(l, "a", "b");
		in(f, "c");
		// Splitting a leaves two rows for a at layers 1 and 2 and lifts b from 2 to 3.
		ok("/WareSplit/split.do", "json", pick(l, "a"), "splitCount", "0.4", "splitWeight", "1");
		ok("/WareSplit/split.do", "json", pick(f, "c"), "splitCount", "0.5", "splitWeight", "2");
		assertEquals("a@1,a@2,b@3", layers(l));
		// The row at layer 1 weighs 1.5, which is 2.5 minus the split weight 1.
		assertEquals(1.5, rows(l).getJSONObject(0).getDoubleValue("weight"));
		assertEquals("c@0,c@0", layers(f));
		// Each split record names three different store rows: the original, the split part and the
		// remainder.
		assertEquals(2, count("select count(*) from t_ware_split_record where plate_no in (?, ?) and split_store_id <> remain_store_id"
				+ " and orignal_store_id not in (split_store_id, remain_store_id)", tag + "a", tag + "c"));
		// The original store rows of a and c are marked cancel_flag '7'.
		assertEquals(2, count("select count(*) from t_ware_store where plate_no in (?, ?) and cancel_flag = '7'", tag + "a", tag + "c"));
	}

	@Test
	void combineMergesPlatesAndLowersThePlatesAbove() throws Exception {
		JSONObject l = stack("1");
		in(l, "a");
		ok("/WareIn/in.do", "json", plate("b", l, "9*1500").toJSONString());
		ok("/WareSplit/split.do", "json", pick(l, "a"), "splitCount", "0.4", "splitWeight", "1");
		// a and b have different models, so combining them is refused.
		assertTrue(refused("/WareCombine/combine.do", "json", pick(l, "a", "b")).getString("msg").contains("规格"));
		// pick returns both pieces of a, which merge back into one row at layer 1, and b drops
		// from 3 to 2.
		ok("/WareCombine/combine.do", "json", pick(l, "a"));
		assertEquals("a@1,b@2", layers(l));
		// The merged weight is 1.5 plus 1, that is 2.5.
		assertEquals(2.5, rows(l).getJSONObject(0).getDoubleValue("weight"));
		assertFalse(rows(l).getJSONObject(0).getString("fkComponyId").isEmpty());
		// Two combine records are written for a, each with the merged weight and layer.
		assertEquals(2, count("select count(*) from t_ware_combine_record where plate_no = ? and combine_weight = 2.5 and combine_layer = 1",
				tag + "a"));
	}

	@Test
	void changeCustomerChangesOwnerAndAddressAndKeepsARecordThatTheBillCounts() throws Exception {
		JSONObject l = stack("1"), f = stack("0");
		in(l, "a");
		in(f, "b");
		// An unknown customer name is refused.
		refused("/WareChange/changeCustomer.do", "json", pick(l, "a"), "customer", "无此客户" + tag, "address", "");
		// One request changes owner and address for plates in both stacks.
		ok("/WareChange/changeCustomer.do", "json", pick(l, "a").replace("]", "," + pick(f, "b").substring(1)),
				"customer", customerB, "address", "新地址");
		for (JSONObject s : new JSONObject[] { l, f }) {
			JSONObject r = rows(s).getJSONObject(0);
			assertEquals(customerB, r.getJSONObject("customer").getString("name"));
			assertEquals("新地址", r.getString("receiveAddress"));
		}
		assertEquals(2, count("select count(*) from t_ware_change_record where plate_no in (?, ?) and customer_name_old = ?"
				+ " and customer_name_new = ? and receive_address_new = '新地址'", tag + "a", tag + "b", customerA, customerB));
		ok("/WareOut/out.do", "json", pick(l, "a"));
		assertEquals(1, count("select change_time from t_finance_account_detail where plate_no = ?", tag + "a"));
	}

	@Test
	void changeCustNameRefusesAnUnknownNameAndChangesNothing() throws Exception {
		JSONObject l = stack("1");
		in(l, "a");
		// Either name field holding an unknown customer refuses the whole change.
		refused("/WareStore/changeCustName.do", "json", pick(l, "a"), "newCustomername", "无此客户" + tag, "newFKCustomername", "");
		refused("/WareStore/changeCustName.do", "json", pick(l, "a"), "newCustomername", customerB, "newFKCustomername", "无此客户" + tag);
		// After both refusals the owner is still customerA.
		assertEquals(customerA, rows(l).getJSONObject(0).getJSONObject("customer").getString("name"));
	}

	@Test
	void deficitWritesOffPlatesAndCancelBringsThemBack() throws Exception {
		JSONObject l = stack("1"), f = stack("0");
		in(l, "a", "b", "c");
		in(f, "d", "e", "f");
		// Writing off b lowers c from 3 to 2; d leaves the flat stack with no layer change.
		ok("/WareDeficit/deficit.do", "json", pick(l, "b"), "reason", "丢失");
		ok("/WareDeficit/deficit.do", "json", pick(f, "d"), "reason", "丢失");
		assertEquals("a@1,c@2", layers(l));
		assertEquals("e@0,f@0", layers(f));
		ok("/WareDeficit/deficit.do", "json", pick(f, "e"), "reason", "丢失");

		String sql = "select id, store_id storeId from t_ware_deficit_record where record_type = '1' and plate_no in (?, ?)";
		// The query has two placeholders, so b's plate number is passed twice to select only b's
		// record.
		ok("/WareDeficit/cancel.do", "json", JSON.toJSONString(db.queryForList(sql, tag + "b", tag + "b")), "reason", "找回",
				"toStack", l.toString(), "layer", "0");
		// d and e go back to the flat stack at layer 0 with one request.
		ok("/WareDeficit/cancel.do", "json", JSON.toJSONString(db.queryForList(sql, tag + "d", tag + "e")), "reason", "找回",
				"toStack", f.toString(), "layer", "0");
		// b returns to the top of l at layer 3.
		assertEquals("a@1,c@2,b@3", layers(l));
		assertEquals("d@0,e@0,f@0", layers(f));
		// Each cancel writes a record with record_type '0', back_flag '1' and count -1.
		assertEquals(3, count("select count(*) from t_ware_deficit_record where plate_no in (?, ?, ?) and record_type = '0'"
				+ " and back_flag = '1' and count = -1", tag + "b", tag + "d", tag + "e"));
		// b is now the third row, and its remark holds ";" followed by the cancel reason.
		assertEquals(";找回", rows(l).getJSONObject(2).getString("remark"));
	}
}
