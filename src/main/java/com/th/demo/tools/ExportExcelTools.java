/*
 * Writes one xlsx sheet from row maps: a header row from headers, then one row per map with the
 * value of keys[i] as text in column i. It streams through SXSSF and closes the caller's stream.
 */
package com.th.demo.tools;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * 描述：Excel导出工具(xlsx)
 */
public class ExportExcelTools<T> {

	public ExportExcelTools() {
	}

	/**
	 * 描述：按列导出，首行为表头，其后每个Map一行
	 * @param title 工作表名称
	 * @param headers 表头名称
	 * @param keys 每列在Map中的key
	 * @param widths 列宽(像素)
	 * @param dataset 数据
	 * @param out 输出流，写完后关闭
	 * @param pattern 未使用，可为null
	 */
	public void exportXSExcelByColumn(String title, String[] headers, String[] keys, int[] widths,
			List<Map<String, Object>> dataset, OutputStream out, String pattern) throws IOException {
		// The streaming workbook keeps only a window of rows in memory and spills the rest to
		// temporary files.
		SXSSFWorkbook workbook = new SXSSFWorkbook();
		try {
			Sheet sheet = workbook.createSheet(title);
			Row header = sheet.createRow(0);
			for (int i = 0; i < headers.length; i++) {
				header.createCell(i).setCellValue(headers[i]);
				// widths needs at least headers.length entries; a width of 100 becomes 3600 width
				// units.
				sheet.setColumnWidth(i, widths[i] * 36);
			}
			for (int r = 0; r < dataset.size(); r++) {
				Row row = sheet.createRow(r + 1);
				Map<String, Object> map = dataset.get(r);
				for (int i = 0; i < keys.length; i++) {
					Object value = map.get(keys[i]);
					// A null value gives an empty cell, and numbers are written as text.
					row.createCell(i).setCellValue(value == null ? "" : value.toString());
				}
			}
			workbook.write(out);
			out.flush();
		} finally {
			// dispose removes the temporary files, and it runs even when writing fails.
			workbook.dispose();
			workbook.close();
			out.close();
		}
	}
}
