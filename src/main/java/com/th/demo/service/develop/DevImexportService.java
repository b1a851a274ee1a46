package com.th.demo.service.develop;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 功能：导入导出服务接口
 */
public interface DevImexportService {

    String query(int pag, int count);

    String save(String id, String name, String table, String column, String head, String b, String sql);

    String remove(String id, String table);

    String importExcel(HttpServletRequest request) throws IOException;

    List<Map<String, Object>> exportExcel(String[] tableColumn);
}
