/*
 * Exercises the common endpoints end to end as the administrator: generated primary keys, stored
 * procedures called by name with JSON-array parameters, and attaching images and files to a record
 * id and removing them from disk. It also covers refusing server scripts and multi-file single
 * uploads, and dictionary selectors. Procedures are created through JdbcTemplate, records use
 * nanoTime-based ids so runs do not collide, and stored paths are checked under src/main/webapp.
 */
package com.th.demo.common;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.th.demo.WebTestBase;

import java.io.File;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** Issue 8, jobs 1-4: keys, stored procedures, attached images and files, selectors. */
class CommonTest extends WebTestBase {

	/**
	 * Direct database access, used here only to create the procedures that doProc and its variants
	 * call.
	 */
	@Autowired
	private JdbcTemplate jdbc;

	/**
	 * Seeding Random with n makes the content repeatable: bytes(10) returns equal arrays on every
	 * call.
	 */
	static byte[] bytes(int n) {
		byte[] b = new byte[n];
		new Random(n).nextBytes(b);
		return b;
	}

	/**
	 * Each file is sent under the same part name, with fid naming the owning record and a fixed
	 * fileType of doc; the headers come from the admin login.
	 */
	private JSONObject upload(String url, String fid, MockMultipartFile... files) throws Exception {
		MockMultipartHttpServletRequestBuilder req = multipart(url);
		for (MockMultipartFile f : files) {
			req.file(f);
		}
		req.param("fid", fid).param("fileType", "doc");
		return com.alibaba.fastjson.JSON.parseObject(text(as(admin(), req)));
	}

	/**
	 * Stored paths are relative to the web root and resolve from the working directory, so the
	 * test must run from the project root.
	 */
	private static File docRoot(String path) {
		return new File("src/main/webapp" + path);
	}

	@Test
	void primaryKeyIsFreshEachCall() throws Exception {
		// A key is 32 characters long, and two successive calls must differ.
		String a = json("/Common/queryPrimaryKey.do").getString("data");
		assertEquals(32, a.length());
		assertNotEquals(a, json("/Common/queryPrimaryKey.do").getString("data"));
	}

	@Test
	void proceduresByName() throws Exception {
		// This is MariaDB syntax: create or replace procedure, with seq_1_to_100 from the sequence
		// engine supplying rows 1 to 100.
		jdbc.execute("create or replace procedure sp_ct_echo(in a varchar(50), in b varchar(50), out r varchar(100)) set r = concat(a, '+', b)");
		jdbc.execute("create or replace procedure sp_ct_seq(in n varchar(10)) select seq as num from seq_1_to_100 where seq <= n order by seq");
		// Created with the same n parameter as sp_ct_seq; the paging call below names only
		// sp_ct_seq.
		jdbc.execute("create or replace procedure sp_ct_seqRows(in n varchar(10), out r varchar(20)) set r = n");
		jdbc.execute("create or replace procedure sp_ct_seqList(in n varchar(10), in s int, in e int) "
				+ "select seq as num from seq_1_to_100 where seq <= n and seq between s and e order by seq");
		// doProc wraps the OUT value in a ResultJSON whose JSON text is the data of the reply
		JSONObject out = com.alibaba.fastjson.JSON.parseObject(json("/Common/doProc.do", "procName", "sp_ct_echo", "param", "[\"x\",\"y\"]").getString("data"));
		assertEquals("x+y", out.getString("data"));
		// param is a JSON array of positional IN values, and the string 3 is compared with the
		// numeric seq.
		JSONArray rows = json("/Common/doProcQuery.do", "procName", "sp_ct_seq", "param", "[\"3\"]").getJSONArray("data");
		// The rows are compared as exact JSON text, so both the key name and the integer type
		// matter.
		assertEquals("[{\"num\":1},{\"num\":2},{\"num\":3}]", rows.toJSONString());
		// page 3 of 3 rows over 8: rows 7 and 8, total 8
		JSONObject page = json("/Common/doProcQueryPage.do", "procName", "sp_ct_seq", "page", "3", "rows", "3", "param", "[\"8\"]").getJSONObject("data");
		assertEquals(8, page.getIntValue("rows"));
		assertEquals("[{\"num\":7},{\"num\":8}]", page.getJSONArray("list").toJSONString());
	}

	@Test
	void imagesAndFilesOfARecord() throws Exception {
		// A fresh fid per run keeps rows from earlier runs out of the counts.
		String fid = "ct" + System.nanoTime();
		byte[] png = bytes(3000), doc = bytes(70000);
		// Both images go in one request, and the 10-byte b.jpg is accepted even though its bytes
		// are random.
		assertEquals(0, upload("/Common/uploadImage.do", fid, new MockMultipartFile("file", "a.png", null, png),
				new MockMultipartFile("file", "b.jpg", null, bytes(10))).getIntValue("code"));
		JSONArray images = json("/Common/queryImage.do", "fid", fid).getJSONArray("data");
		assertEquals(2, images.size());
		// This relies on images coming back in upload order.
		JSONObject image = images.getJSONObject(0);
		assertEquals("a.png", image.getString("imageName"));
		File imageFile = docRoot(image.getString("imagePath"));
		// The stored file must match the upload byte for byte.
		assertArrayEquals(png, java.nio.file.Files.readAllBytes(imageFile.toPath()));
		assertEquals("success", json("/Common/removeImage.do", "id", image.getString("id")).getString("data"));
		// Removal deletes the file on disk as well as its row.
		assertFalse(imageFile.exists());
		assertEquals(1, json("/Common/queryImage.do", "fid", fid).getJSONArray("data").size());

		// A non-ASCII file name must survive storage and query unchanged.
		assertEquals(0, upload("/Common/uploadFile.do", fid, new MockMultipartFile("file", "报告.doc", null, doc)).getIntValue("code"));
		JSONObject one = upload("/Common/uploadOneFileWithResult.do", fid, new MockMultipartFile("file", "c.txt", null, png));
		assertEquals("c.txt", one.getJSONObject("data").getString("fileName"));
		JSONArray files = json("/Common/queryFile.do", "fid", fid).getJSONArray("data");
		assertEquals(2, files.size());
		// File order is not relied on: the report is whichever entry is not c.txt.
		JSONObject report = files.getJSONObject("c.txt".equals(files.getJSONObject(0).getString("fileName")) ? 1 : 0);
		assertEquals("报告.doc|doc", report.getString("fileName") + "|" + report.getString("fileType"));
		// the download needs no token
		assertArrayEquals(doc, mvc.perform(get("/Common/downloadByStream.do").param("id", report.getString("id")))
				.andReturn().getResponse().getContentAsByteArray());
		// c.txt was uploaded with the png bytes, so those bytes must come back.
		assertArrayEquals(png, mvc.perform(get("/Common/downloadByStream.do").param("id", one.getJSONObject("data").getString("id")))
				.andReturn().getResponse().getContentAsByteArray());
		File reportFile = docRoot(report.getString("filePath"));
		// Checked before removal, so its later absence proves that removeFile deleted it.
		assertTrue(reportFile.exists());
		assertEquals("success", json("/Common/removeFile.do", "id", report.getString("id")).getString("data"));
		assertFalse(reportFile.exists());
		assertEquals(1, json("/Common/queryFile.do", "fid", fid).getJSONArray("data").size());
		// leave no files in the document root
		json("/Common/removeFile.do", "id", one.getJSONObject("data").getString("id"));
		// Removes the remaining image, b.jpg, looked up again by fid.
		json("/Common/removeImage.do", "id", json("/Common/queryImage.do", "fid", fid).getJSONArray("data").getJSONObject(0).getString("id"));
	}

	@Test
	void uploadsRefuseTwoFilesForOneAndServerScripts() throws Exception {
		String fid = "ct" + System.nanoTime();
		// Two files sent to the single-file endpoint fail with code 1 and the message below.
		JSONObject r = upload("/Common/uploadOneFileWithResult.do", fid, new MockMultipartFile("file", "a.txt", null, bytes(5)),
				new MockMultipartFile("file", "b.txt", null, bytes(6)));
		assertEquals(1, r.getIntValue("code"));
		assertEquals("请上传单个文件！", r.getString("msg"));
		// an image list holding a server script stores none of its files
		assertEquals(1, upload("/Common/uploadImage.do", fid, new MockMultipartFile("file", "a.png", null, bytes(5)),
				new MockMultipartFile("file", "b.jsp", null, bytes(6))).getIntValue("code"));
		assertEquals(0, json("/Common/queryImage.do", "fid", fid).getJSONArray("data").size());
		// The extension check ignores case, so c.JSP is refused.
		assertEquals(1, upload("/Common/uploadFile.do", fid, new MockMultipartFile("file", "c.JSP", null, bytes(7))).getIntValue("code"));
		// .jspx is refused as well.
		assertEquals(1, upload("/Common/uploadOneFileWithResult.do", fid, new MockMultipartFile("file", "d.jspx", null, bytes(8))).getIntValue("code"));
		// Neither refused upload left a file row behind.
		assertEquals(0, json("/Common/queryFile.do", "fid", fid).getJSONArray("data").size());
	}

	@Test
	void selectorListsTheDictionaryType() throws Exception {
		String type = "ct" + System.nanoTime();
		// The entry is created through the dictionary endpoint under a unique type.
		json("/SysDic/save.do", "json", "{\"dicType\":\"" + type + "\",\"dicName\":\"箱\",\"dicValue\":\"box\"}");
		JSONArray list = json("/Common/querySelector.do", "type", type).getJSONArray("data");
		assertEquals("箱|box", list.getJSONObject(0).getString("dicName") + "|" + list.getJSONObject(0).getString("dicValue"));
		// Matching is exact: the type plus one extra character lists nothing.
		assertEquals(0, json("/Common/querySelector.do", "type", type + "x").getJSONArray("data").size());
	}
}
