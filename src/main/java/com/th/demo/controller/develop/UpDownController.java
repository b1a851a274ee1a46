/*
 * Handles the upload/download demo under /DevelopUpDown. Uploads, listing, path listing and
 * removals go to UpDownService, while downloadLocal reads a stored path record through
 * DevUpdownPathsMapper and streams that file itself; it is the only user of the mapper.
 */
package com.th.demo.controller.develop;

import com.th.demo.mapping.develop.DevUpdownPathsMapper;
import com.th.demo.model.develop.DevUpdownPaths;
import com.th.demo.service.develop.UpDownService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 上传与下载
 */
@RestController
@RequestMapping("/DevelopUpDown")
public class UpDownController {
	@Autowired
	UpDownService upDownService;
	@Autowired
	DevUpdownPathsMapper devUpdownPathsMapper;

	@RequestMapping(value = "/uploadDemo.do", method = RequestMethod.POST)
	public String uploadDemo(HttpServletRequest request) {
		String result = "";
		try {
			result = upDownService.upload(request);
		} catch (Exception ex) {
			result = "fail" + ex.getMessage();
			ex.printStackTrace();
		} finally {
			return result;
		}
	}

	@RequestMapping("/query.do")
	public String query(int page, int rows) throws IOException {
		return upDownService.query(page, rows);
	}

	@RequestMapping("/queryPaths.do")
	public String query(String id) throws IOException {
		return upDownService.queryPaths(id);
	}

	@RequestMapping(value = "/remove.do", method = RequestMethod.POST)
	public String remove(String id, String userId) throws IOException {
		return upDownService.remove(id, userId);
	}

	@RequestMapping(value = "/removePaths.do", method = RequestMethod.POST)
	public String removePaths(String id, String userId) throws IOException {
		return upDownService.removePaths(id, userId);
	}

	@RequestMapping("/download.do")
	public String downloadLocal(String id, HttpServletResponse response) throws Exception {
		String result = "";
		// If the mapper returns null for the id, getPaths throws a NullPointerException that
		// leaves the method, since this step sits before the try.
		DevUpdownPaths devUpdownPaths = devUpdownPathsMapper.selectByPrimaryKey(id);
		File file = new File(devUpdownPaths.getPaths());
		String fileName = file.getName();

		InputStream inStream = new FileInputStream(devUpdownPaths.getPaths());
		// reset clears any headers and buffered body set earlier, so only the download headers
		// below are sent.
		response.reset();
		response.setContentType("application/octet-stream");
		// The name's UTF-8 bytes are re-read as ISO8859-1 so that each byte becomes one header
		// character; a Chinese character, three UTF-8 bytes, is sent as three such characters.
		response.addHeader("Content-Disposition",
				"attachment; fileName=" + new String(fileName.getBytes("UTF-8"), "ISO8859-1"));

		// 分块写出文件内容
		byte[] b = new byte[100];
		int len;
		try {
			// Copies 100 bytes at a time: a 250-byte file goes out as 100, 100 and 50 bytes, then
			// read returns -1 and the loop stops.
			while ((len = inStream.read(b)) > 0)
				response.getOutputStream().write(b, 0, len);
			inStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// the file is the whole body: nothing may be written after it
		return null;
	}
}
