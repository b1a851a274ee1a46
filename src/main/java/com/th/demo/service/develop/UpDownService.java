package com.th.demo.service.develop;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

/**
 * 功能：文件上传下载服务接口
 */
public interface UpDownService {

    /** 上传 */
    String upload(HttpServletRequest request) throws IOException;

    /** 查找根目录 */
    String query(int page, int rows);

    /** 删除根目录 */
    String remove(String id, String userId);

    /** 查询子目录 */
    String queryPaths(String id);

    /** 删除子目录 */
    String removePaths(String id, String userId);
}
