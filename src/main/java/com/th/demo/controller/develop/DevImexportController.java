/*
 * Backs the import/export demo under /DevImexport: paged listing, save and remove go straight to
 * DevImexportService, and importExcel hands the uploaded request to the service. download and
 * exportExcel stream a spreadsheet into the response. Both build the same three parallel arrays
 * (field keys, header labels and column widths) and pass them to ExportExcelTools, which matches
 * them by index. download passes an empty row list, giving a sheet with no data rows; exportExcel
 * asks the service for rows keyed by the same field keys.
 */
package com.th.demo.controller.develop;

import com.th.demo.service.develop.DevImexportService;
import com.th.demo.tools.ExportExcelTools;
import com.th.demo.tools.Tools;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 导入导出
 */
@RestController
@RequestMapping("/DevImexport")
public class DevImexportController {

	@Autowired
	private DevImexportService devImexportService;

	/**
	 * 查询
	 * 
	 * @param page
	 * @param rows
	 * @return
	 */
	@RequestMapping("/query.do")
	public String query(int page, int rows) {
		return devImexportService.query(page, rows);
	}

	/**
	 * 保存
	 * 
	 * @param id
	 * @param name
	 * @param param1
	 * @param param2
	 * @param param3
	 * @param param4
	 * @param userId        数据变更操作人
	 * @return
	 * @throws IOException
	 */
	@RequestMapping("/save.do")
	public String save(String id, String name, String param1, String param2, String param3, String param4,
			String userId) throws IOException {
		return devImexportService.save(id, name, param1, param2, param3, param4, userId);
	}

	/**
	 * 删除
	 * 
	 * @param id
	 * @param userId      数据变更操作人
	 * @return
	 * @throws IOException
	 */
	@RequestMapping("/remove.do")
	public String remove(String id, String userId) throws IOException {
		return devImexportService.remove(id, userId);
	}

	/**
	 * 下载模板
	 * 
	 * @param response
	 * @throws Exception
	 */
	@RequestMapping("/download.do")
	public void download(HttpServletResponse response) throws Exception {
		try {
			// 与实体层字段相对应
			String[] arrKey = { "id", "name", "param1", "param2", "param3", "param4" };
			// 与实体层字段相对应的中文名字
			String[] arrValue = { "id", "名称", "参数1", "参数2", "参数3", "参数4" };
			// 列宽
			int[] arrWidth = { 50, 80, 50, 50, 50, 80 };
			OutputStream out = Tools.getExportOutStream("导出.xlsx", response);
			// No rows: the export carries only what the three arrays define.
			List<Map<String, Object>> list = new ArrayList<>();
			ExportExcelTools<List<Map<String, Object>>> exportExcel = new ExportExcelTools<>();
			exportExcel.exportXSExcelByColumn("Title", arrValue, arrKey, arrWidth, list, out, null);
		} catch (Exception e) {
			// Failures are only printed; by then part of the file may already be in the response,
			// so the client can receive a truncated download rather than an error.
			e.printStackTrace();
		}
	}

	/**
	 * 上传Excel
	 * 
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "/importExcel.do", method = RequestMethod.POST)
	public String importExcel(HttpServletRequest request) throws Exception {
		String result = "";
		try {
			result = devImexportService.importExcel(request);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Failure text is plain "fail" followed by the message, not JSON, so a failed import
			// is recognised by this prefix rather than by a code.
			result = "fail" + ex.getMessage();
			return result;
		} finally {
			return result;
		}
	}

	/**
	 * 导出Excel
	 * 
	 * @param response
	 * @throws Exception
	 */
	@RequestMapping("/exportExcel.do")
	public void export(HttpServletResponse response) throws Exception {
		try {
			// 与实体层字段相对应
			String[] arrKey = { "id", "name", "param1", "param2", "param3", "param4" };
			// 与实体层字段相对应的中文名字
			String[] arrValue = { "id", "名称", "参数1", "参数2", "参数3", "参数4" };
			// 列宽
			int[] arrWidth = { 50, 80, 50, 50, 50, 80 };
			OutputStream out = Tools.getExportOutStream("导出.xlsx", response);
			// Passing arrKey keys the row maps the same way as the header and width arrays, which
			// are matched index by index.
			List<Map<String, Object>> list = devImexportService.exportExcel(arrKey);
			ExportExcelTools<List<Map<String, Object>>> exportExcel = new ExportExcelTools<>();
			exportExcel.exportXSExcelByColumn("Title", arrValue, arrKey, arrWidth, list, out, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
