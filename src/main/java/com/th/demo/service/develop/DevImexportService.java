/*
 * Declares import/export operations: paging records, saving one with four generic parameters,
 * removing by id, reading an Excel upload from a request, and exporting rows as maps selected by a
 * key array.
 */
package com.th.demo.service.develop;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 功能：导入导出服务接口
 */
public interface DevImexportService {

    String query(int page, int rows);

    String save(String id, String name, String param1, String param2, String param3, String param4, String userId);

    String remove(String id, String userId);

    String importExcel(HttpServletRequest request) throws IOException;

    List<Map<String, Object>> exportExcel(String[] arrKey);
}
