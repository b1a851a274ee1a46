/*
 * Drives the developer tools end to end. The code generator writes Java, mapper and Vue files from
 * a scratch table, records business and property rows, and keeps no rows when a step fails.
 * Process names are checked against Activiti's latest definitions, and the table-property service
 * saves, updates and removes when called directly. An Excel export is edited and re-imported,
 * uploaded demo files return byte for byte, and the column tool prints a JSON skeleton. Scratch
 * tables carry a nanoTime suffix and are dropped in finally blocks.
 */
package com.th.demo.develop;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.th.demo.WebTestBase;
import com.th.demo.service.develop.DevTablePropertyService;
import com.th.demo.tools.generator.Run;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.stream.Collectors;

import org.activiti.engine.RepositoryService;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.util.FileSystemUtils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** Issue 8, jobs 5-9: code generator, table properties, Excel, upload demo, column tool. */
class DevelopTest extends WebTestBase {

	/**
	 * Creates and drops scratch tables, and counts property rows without going through the web
	 * layer.
	 */
	@Autowired
	private JdbcTemplate jdbc;
	/**
	 * Called in-process, which bypasses HTTP and the token headers.
	 */
	@Autowired
	private DevTablePropertyService devTablePropertyService;
	/**
	 * Activiti's repository, used as the reference for the process-name list.
	 */
	@Autowired
	private RepositoryService repositoryService;

	/**
	 * Sends a GET as admin with exactly one name/value pair: only params[0] and params[1] are
	 * sent, so a caller that needs none passes a dummy pair.
	 */
	private byte[] bytes(String url, String... params) throws Exception {
		return mvc.perform(as(admin(), get(url)).param(params[0], params[1])).andReturn().getResponse().getContentAsByteArray();
	}

	/**
	 * Returns the first element whose key equals value, or null; value must not be null, and a
	 * missing key simply fails the match.
	 */
	private JSONObject find(JSONArray list, String key, String value) {
		return list.stream().map(o -> (JSONObject) o).filter(o -> value.equals(o.getString(key))).findFirst().orElse(null);
	}

	@Test
	void generatorWritesFilesAndKeepsRows() throws Exception {
		// One nanoTime suffix keeps the table, model and process key unique per run.
		long n = System.nanoTime();
		// The model name is the one the generator is expected to derive: table t_dev_gen_123 gives
		// classes named DevGen123.
		String table = "t_dev_gen_" + n, model = "DevGen" + n, key = "genproc" + n;
		// item_name's column comment becomes its label, while add_time is expected to produce no
		// property row, since the list asserted below stops at QTY.
		jdbc.execute("create table " + table + " (id varchar(64) primary key, item_name varchar(100) comment '名称', qty int, add_time datetime)");
		try {
			// generate.do reads its templates from the classpath root, which under Maven test is test-classes
			File root = new File(getClass().getClassLoader().getResource("").toURI());
			FileSystemUtils.copyRecursively(new File("src/main/resources/template"), new File(root, "template"));
			String[] gen = { "bussinessName", "业务" + n, "dbTableName", table, "processName", key, "packageName", "com.th.gentest",
					"moduleName", "demo", "userId", "admin" };
			// An empty reply body means a first-time generation succeeded.
			assertEquals("", call("/CodeMachine/generate.do", gen));
			// Output lands under generate/ with the package as folders, so com.th.gentest becomes
			// com/th/gentest.
			File out = new File(root, "generate/com/th/gentest");
			String controller = Files.readString(new File(out, "controller/demo/" + model + "Controller.java").toPath());
			assertTrue(controller.contains("public class " + model + "Controller"), controller);
			assertTrue(new File(out, "service/demo/" + model + "Service.java").exists());
			assertTrue(new File(out, "service/impl/demo/" + model + "ServiceImpl.java").exists());
			// Column item_name becomes the camel-case field itemName.
			assertTrue(Files.readString(new File(out, "model/demo/" + model + ".java").toPath()).contains("private String itemName;"));
			assertTrue(new File(out, "mapper/demo/" + model + "Mapper.xml").exists());
			assertTrue(new File(out, "mapping/demo/" + model + "Mapper.java").exists());
			// The Vue page is named after the model with a lowercase first letter.
			String vue = Files.readString(new File(root, "generate/vue/devGen" + n + ".vue").toPath());
			// Labels come from column comments, and v-model bindings come from field names.
			assertTrue(vue.contains("label=\"名称\"") && vue.contains("v-model=\"form.qty\""), vue);

			// This reply has list at the top level rather than wrapped in code and data.
			JSONObject row = JSON.parseObject(call("/CodeMachine/query.do", "page", "1", "rows", "10", "queryTableName", table))
					.getJSONArray("list").getJSONObject(0);
			assertEquals(key, row.getString("processName"));
			JSONArray props = JSON.parseArray(call("/CodeMachine/queryTableProperty.do", "bussinessName", "业务" + n));
			// The fields are the upper-cased column names in table order, without add_time.
			assertEquals("ID,ITEM_NAME,QTY", props.stream().map(o -> ((JSONObject) o).getString("tableField")).collect(Collectors.joining(",")));
			assertEquals("itemName|名称", props.getJSONObject(1).getString("tableProp") + "|" + props.getJSONObject(1).getString("tableLabel"));
			// A definition id that starts with the process key must find the business row.
			assertEquals(row.getString("id"), json("/CodeMachine/queryBussiness.do", "processDefinitionId", key + ":1:99")
					.getJSONObject("data").getString("id"));
			// Tables are offered as label/value pairs, with the table name as both.
			assertTrue(call("/CodeMachine/queryTableName.do").contains("{\"label\":\"" + table + "\",\"value\":\"" + table + "\"}"));

			// a table already known only regenerates the files; its property rows stay as they are
			assertEquals("该表已经生成table列数据和form数据，仅生成文件！", call("/CodeMachine/generate.do", concat(gen, "id", row.getString("id"))));
			// Filtering by the table name still yields three property rows, so the second run
			// added none.
			assertEquals(3, JSON.parseArray(call("/CodeMachine/queryTableProperty.do", "bussinessName", table)).size());

			// remove replies with a JSON string, quotes included.
			assertEquals("\"success\"", call("/CodeMachine/remove.do", "id", row.getString("id")));
			assertEquals(0, JSON.parseObject(call("/CodeMachine/query.do", "page", "1", "rows", "10", "queryTableName", table)).getIntValue("total"));
			// Removing the business row also removes its property rows.
			assertEquals(0, JSON.parseArray(call("/CodeMachine/queryTableProperty.do", "bussinessName", table)).size());
		} finally {
			// The table is dropped even when an assertion fails; the generated files stay under
			// test-classes.
			jdbc.execute("drop table " + table);
		}
	}

	@Test
	void generatorFailsWholeWhenAStepFails() throws Exception {
		String table = "t_dev_genfail_" + System.nanoTime();
		jdbc.execute("create table " + table + " (id varchar(64) primary key, qty int)");
		File root = new File(getClass().getClassLoader().getResource("").toURI());
		FileSystemUtils.copyRecursively(new File("src/main/resources/template"), new File(root, "template"));
		File vue = new File(root, "template/vue.ftl");
		try {
			// the Vue page is the last step: without its template the generation fails and keeps no rows
			assertTrue(vue.delete());
			// A failing step makes the reply start with fail.
			assertTrue(call("/CodeMachine/generate.do", "bussinessName", table, "dbTableName", table, "processName", "p",
					"packageName", "com.th.gentest", "moduleName", "demo", "userId", "admin").startsWith("fail"));
			// Neither the business row nor any property row survives the failed generation.
			assertEquals(0, JSON.parseObject(call("/CodeMachine/query.do", "page", "1", "rows", "10", "queryTableName", table)).getIntValue("total"));
			assertEquals(0, jdbc.queryForObject("select count(*) from t_dev_table_property where table_name = ?", Integer.class, table));
		} finally {
			// Restores vue.ftl so that later tests in the same run can generate.
			FileSystemUtils.copyRecursively(new File("src/main/resources/template"), new File(root, "template"));
			jdbc.execute("drop table " + table);
		}
	}

	private static String[] concat(String[] a, String... b) {
		// Copies a and then appends b, leaving both inputs unchanged.
		String[] r = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	@Test
	void processNamesAreTheDefinitionKeys() throws Exception {
		JSONArray list = JSON.parseArray(call("/CodeMachine/queryProcessName.do"));
		// Expects one entry per latest-version process definition.
		assertEquals(repositoryService.createProcessDefinitionQuery().latestVersion().count(), list.size());
		for (Object o : list) {
			JSONObject m = (JSONObject) o;
			assertEquals(m.getString("label"), m.getString("value"));
			// Each value names exactly one latest definition, so no key repeats.
			assertEquals(1, repositoryService.createProcessDefinitionQuery().processDefinitionKey(m.getString("value")).latestVersion().count());
		}
	}

	@Test
	void tablePropertyServiceSavesQueriesRemoves() {
		// A unique label isolates this test's row in the filtered query.
		String label = "标签" + System.nanoTime();
		// An empty id inserts a row; the sixth argument is what query later returns as tableProp.
		assertEquals("success", devTablePropertyService.save("", "t_x", "F1", "String", label, "f1", "80", "1", "String", "1", "0", "String", "1", "admin"));
		JSONArray list = JSON.parseObject(devTablePropertyService.query(1, 10, label)).getJSONArray("list");
		assertEquals(1, list.size());
		String id = list.getJSONObject(0).getString("id");
		// A known id updates that row in place.
		assertEquals("success", devTablePropertyService.save(id, "t_x", "F1", "String", label, "f1b", "90", "1", "String", "1", "0", "String", "1", "admin"));
		// an id that matches no row is a failure, not the previous call's success
		assertEquals("fail", devTablePropertyService.save("unknown", "t_x", "F1", "String", label, "f1c", "90", "1", "String", "1", "0", "String", "1", "admin"));
		// The update took effect, and the failed call left the row alone.
		assertEquals("f1b", JSON.parseObject(devTablePropertyService.query(1, 10, label)).getJSONArray("list").getJSONObject(0).getString("tableProp"));
		assertEquals("success", devTablePropertyService.remove(id, "admin"));
		assertEquals(0, JSON.parseObject(devTablePropertyService.query(1, 10, label)).getJSONArray("list").size());
		// Removing an unknown id also fails.
		assertEquals("fail", devTablePropertyService.remove("unknown", "admin"));
	}

	@Test
	void excelExportEditImport() throws Exception {
		String n = "ie" + System.nanoTime();
		// Saving without an id inserts a row.
		assertEquals("success", call("/DevImexport/save.do", "name", n + "a", "param1", "p1", "param4", "p4"));
		assertEquals("success", call("/DevImexport/save.do", "name", n + "b", "param1", "q1"));
		// An id that matches no row is refused.
		assertEquals("fail", call("/DevImexport/save.do", "id", "unknown" + n, "name", n + "x"));
		// rows of 100000 fetches everything in one page, so find sees every row.
		JSONArray list = JSON.parseObject(call("/DevImexport/query.do", "page", "1", "rows", "100000")).getJSONArray("list");
		String idB = find(list, "name", n + "b").getString("id");
		assertEquals("success", call("/DevImexport/remove.do", "id", idB));
		list = JSON.parseObject(call("/DevImexport/query.do", "page", "1", "rows", "100000")).getJSONArray("list");
		// The removed row is gone from the list.
		assertEquals(null, find(list, "name", n + "b"));

		// The template download needs no token headers; it holds only a header row with 名称 in
		// column 1.
		try (XSSFWorkbook template = new XSSFWorkbook(new ByteArrayInputStream(mvc.perform(get("/DevImexport/download.do"))
				.andReturn().getResponse().getContentAsByteArray()))) {
			assertEquals("名称", template.getSheetAt(0).getRow(0).getCell(1).getStringCellValue());
			assertEquals(0, template.getSheetAt(0).getLastRowNum());
		}
		// The x pair only satisfies bytes(), which always sends exactly one parameter.
		byte[] exported = bytes("/DevImexport/exportExcel.do", "x", "");
		ByteArrayOutputStream edited = new ByteArrayOutputStream();
		try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(exported))) {
			Sheet sheet = wb.getSheetAt(0);
			Row mine = null;
			// Scans every row, header included, and reads column 1 as the name.
			for (Row r : sheet) {
				assertFalse(r.getCell(1).getStringCellValue().equals(n + "b"), "a removed row is not exported");
				if (r.getCell(1).getStringCellValue().equals(n + "a")) {
					mine = r;
				}
			}
			// In the exported layout, column 5 holds param4 and column 2 holds param1.
			assertEquals("p4", mine.getCell(5).getStringCellValue());
			// Keeps only the header at index 0 and the chosen row.
			for (int i = sheet.getLastRowNum(); i > 0; i--) {
				if (sheet.getRow(i) != mine) {
					sheet.removeRow(sheet.getRow(i));
				}
			}
			// Renaming the row to n plus c lets the import be found by name.
			mine.createCell(1).setCellValue(n + "c");
			// A numeric 42 is expected back as the text 42 in param1.
			mine.createCell(2).setCellValue(42);
			wb.write(edited);
		}
		// The import is sent as admin under a non-ASCII file name.
		assertEquals("success", text(as(admin(), multipart("/DevImexport/importExcel.do")
				.file(new MockMultipartFile("file", "导出.xlsx", null, edited.toByteArray())))));
		list = JSON.parseObject(call("/DevImexport/query.do", "page", "1", "rows", "100000")).getJSONArray("list");
		JSONObject imported = find(list, "name", n + "c");
		// param4 p4 is carried over from the exported row.
		assertEquals("42|p4", imported.getString("param1") + "|" + imported.getString("param4"));
	}

	@Test
	void uploadDemoFilesComeBackByteForByte() throws Exception {
		String param = "ud" + System.nanoTime();
		// Fixed seeds make the contents repeatable, and 123456 bytes makes for a larger upload.
		byte[] a = new byte[5000], b = new byte[123456];
		new Random(1).nextBytes(a);
		new Random(2).nextBytes(b);
		// Both files go in one request and are found below under one upload row by param.
		assertEquals("success", text(as(admin(), multipart("/DevelopUpDown/uploadDemo.do").file(new MockMultipartFile("file", param + "a.bin", null, a))
				.file(new MockMultipartFile("file", param + "b.bin", null, b)).param("param", param))));
		JSONObject up = find(JSON.parseObject(call("/DevelopUpDown/query.do", "page", "1", "rows", "100000")).getJSONArray("list"), "param", param);
		// There is one path row per stored file.
		JSONArray paths = JSON.parseArray(call("/DevelopUpDown/queryPaths.do", "id", up.getString("id")));
		assertEquals(2, paths.size());
		JSONObject pa = paths.getJSONObject(0), pb = paths.getJSONObject(1);
		// Paths end with the original file name and come back in upload order.
		assertTrue(pa.getString("paths").endsWith(param + "a.bin"));
		// Downloads must match the uploads byte for byte.
		assertArrayEquals(a, bytes("/DevelopUpDown/download.do", "id", pa.getString("id")));
		assertArrayEquals(b, bytes("/DevelopUpDown/download.do", "id", pb.getString("id")));
		// a later file of the same name is kept apart: removing it leaves the first one whole
		byte[] c = { 1, 2, 3 };
		// The same file name as before, but under a new upload row.
		assertEquals("success", text(as(admin(), multipart("/DevelopUpDown/uploadDemo.do").file(new MockMultipartFile("file", param + "a.bin", null, c))
				.param("param", param + "c"))));
		String upC = find(JSON.parseObject(call("/DevelopUpDown/query.do", "page", "1", "rows", "100000")).getJSONArray("list"), "param", param + "c").getString("id");
		String pc = JSON.parseArray(call("/DevelopUpDown/queryPaths.do", "id", upC)).getJSONObject(0).getString("id");
		assertArrayEquals(c, bytes("/DevelopUpDown/download.do", "id", pc));
		// Removing the second upload must delete only its own file.
		assertEquals("success", call("/DevelopUpDown/remove.do", "id", upC));
		assertArrayEquals(a, bytes("/DevelopUpDown/download.do", "id", pa.getString("id")));

		// removePaths deletes one file and its row.
		assertEquals("success", call("/DevelopUpDown/removePaths.do", "id", pa.getString("id")));
		// paths is a filesystem path that the test checks directly.
		assertFalse(new File(pa.getString("paths")).exists());
		assertEquals(1, JSON.parseArray(call("/DevelopUpDown/queryPaths.do", "id", up.getString("id"))).size());
		// Removing the upload deletes its remaining file and the upload row.
		assertEquals("success", call("/DevelopUpDown/remove.do", "id", up.getString("id")));
		assertFalse(new File(pb.getString("paths")).exists());
		assertEquals(null, find(JSON.parseObject(call("/DevelopUpDown/query.do", "page", "1", "rows", "100000")).getJSONArray("list"), "param", param));
	}

	@Test
	void columnToolPrintsTheSkeleton() {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush makes the buffer hold everything by the time it is read.
		System.setOut(new PrintStream(buf, true));
		try {
			// Run.main runs with no arguments, and System.out is restored in finally even if it
			// throws.
			Run.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String out = buf.toString();
		// Expects an opening brace and the plateNo and belongId keys with empty values and
		// trailing commas.
		assertTrue(out.contains("{") && out.contains("\"plateNo\":\"\",") && out.contains("\"belongId\":\"\","), out);
	}
}
