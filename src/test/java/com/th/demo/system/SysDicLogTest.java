/*
 * Checks that dictionary entries saved under a new type are listed, edited and removed, that
 * /Common/querySelector.do offers exactly the type's remaining entries, and that LogTool.log
 * stores one t_sys_log row.
 */
package com.th.demo.system;

import com.th.demo.tools.LogTool;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Jobs 7-8: the dictionary (and /Common/querySelector.do) and the operation log. */
class SysDicLogTest extends SystemTestBase {

	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void dictionaryFeedsTheSelector() throws Exception {
		String type = unique("type");
		ok(0, "/SysDic/save.do", "json", "{\"dicType\":\"" + type + "\",\"dicName\":\"吨\",\"dicValue\":\"t\"}");
		ok(0, "/SysDic/save.do", "json", "{\"dicType\":\"" + type + "\",\"dicName\":\"千克\",\"dicValue\":\"kg\"}");
		assertEquals(2, page("/SysDic/query.do", "dicType", type).size());
		// The selector returns the type's two entries in data.
		assertEquals(2, ok(0, "/Common/querySelector.do", "type", type).getJSONArray("data").size());
		String id = idOf(page("/SysDic/queryByType.do", "dicType", type), "dicValue", "kg");

		// A save that carries an id edits that entry, which keeps its id under the new name.
		ok(0, "/SysDic/save.do", "json", "{\"id\":\"" + id + "\",\"dicName\":\"公斤\"}");
		assertEquals(id, idOf(page("/SysDic/queryByType.do", "dicType", type), "dicName", "公斤"));
		ok(0, "/SysDic/remove.do", "id", id);
		assertEquals(1, ok(0, "/Common/querySelector.do", "type", type).getJSONArray("data").size());
		// An empty id on remove and an unknown id on save are both refused with code 1.
		ok(1, "/SysDic/remove.do", "id", "");
		ok(1, "/SysDic/save.do", "json", "{\"id\":\"unknown\",\"dicName\":\"x\"}");
	}

	@Test
	void logToolWritesARow() {
		String jmId = unique("jm");
		LogTool.log("admin", jmId, "test", "内容");
		// concat joins three columns so a single query checks user, type and text of the row found
		// by its log_jm_id.
		assertEquals("admin|test|内容", jdbc.queryForObject(
				"select concat(user_id, '|', log_type, '|', log_info) from t_sys_log where log_jm_id = ?", String.class, jmId));
	}
}
