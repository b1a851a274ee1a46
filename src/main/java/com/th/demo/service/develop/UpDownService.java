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
    String query(int pgr, int num);

    /** 删除根目录 */
    String remove(String fid, String path);

    /** 查询子目录 */
    String queryPaths(String fid);

    /** 删除子目录 */
    String removePaths(String fid, String path);
}
