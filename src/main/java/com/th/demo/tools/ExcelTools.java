/*
 * Imports the first sheet of an uploaded workbook into objects. The header row's text is mapped to
 * column numbers. Each later row then fills the String fields whose @ExcelColumn value names a
 * header, and rows where no mapped cell has text are dropped.
 */
package com.th.demo.tools;

import com.th.demo.annotation.ExcelColumn;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * 描述：Excel导入工具
 */
public class ExcelTools {

	/**
	 * 描述：读取第一个工作表，首行为表头，按字段上@ExcelColumn的表头名称对应列，每个非空数据行生成一个对象
	 * @param file 上传的Excel文件(xls或xlsx)
	 * @param cls 行对象的类型，字段为String
	 */
	public static <T> List<T> readExcel(MultipartFile file, Class<T> cls) throws IOException {
		List<T> list = new ArrayList<T>();
		DataFormatter formatter = new DataFormatter();
		// WorkbookFactory accepts either xls or xlsx, and both the stream and the workbook close
		// on return or on failure.
		try (InputStream in = file.getInputStream(); Workbook workbook = WorkbookFactory.create(in)) {
			Sheet sheet = workbook.getSheetAt(0);
			// The header is the first physical row, so blank rows above it are skipped; an empty
			// sheet yields an empty list.
			Row header = sheet.getRow(sheet.getFirstRowNum());
			if (header == null) {
				return list;
			}
			// 表头名称 -> 列号
			Map<String, Integer> columns = new HashMap<String, Integer>();
			for (Cell cell : header) {
				// If two header cells have the same text, the rightmost column wins because later
				// puts overwrite earlier ones.
				columns.put(formatter.formatCellValue(cell).trim(), cell.getColumnIndex());
			}
			for (int r = header.getRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
				Row row = sheet.getRow(r);
				if (row == null) {
					continue;
				}
				// The row class needs a no-argument constructor; reflective failures surface to
				// the caller as IOException.
				T obj = cls.getDeclaredConstructor().newInstance();
				boolean empty = true;
				for (Field field : cls.getDeclaredFields()) {
					ExcelColumn excelColumn = field.getAnnotation(ExcelColumn.class);
					if (excelColumn == null || !columns.containsKey(excelColumn.value())) {
						continue;
					}
					// A missing cell formats as an empty string.
					String value = formatter.formatCellValue(row.getCell(columns.get(excelColumn.value())));
					// An empty cell leaves the field at its default instead of setting "".
					if (!value.isEmpty()) {
						empty = false;
						field.setAccessible(true);
						field.set(obj, value);
					}
				}
				if (!empty) {
					list.add(obj);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IOException(e);
		}
		return list;
	}
}
