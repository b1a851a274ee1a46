/*
 * Maintains cargo records and their change history through CargoService, using the same handler
 * shape as the other maintenance controllers. Caller identity comes from the userId and belongId
 * request attributes, and the service's string is returned verbatim. An Exception becomes a
 * JSONTools CODE_EX body holding its message. Only queryRecord does work of its own: it turns
 * optional text bounds into Date values before calling the service.
 */
package com.th.demo.controller.maint;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.maint.CargoService;
import com.th.demo.tools.DateTools;
import com.th.demo.tools.JSONTools;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/MaintCargo")
public class CargoController {

	@Autowired
	public CargoService cargoService;

	/**
	 * Despite its name this handler is paged: page, rows and both customer filters go straight to
	 * cargoService.query.
	 */
	@RequestMapping("/queryAll.do")
	public String queryAll(int page, int rows, String uperCustomer, String Customer, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = cargoService.query(page, rows, uperCustomer, Customer, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}

	@RequestMapping("/save.do")
	public String save(String json, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = cargoService.save(json, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
	
	@RequestMapping("/remove.do")
	public String remove(String id, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = cargoService.remove(id, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}

	@RequestMapping("/queryRecord.do")
	public String queryRecord(int page, int rows, String uperCustomer, String Customer, String RecordDateBegin, String RecordDateEnd,
			String subStr, String changeFrom, HttpServletRequest request) {
		String result = "fail";

		try {

			// Both bounds default to the current time, so an omitted begin or end makes that side
			// of the range "now" rather than open; with both omitted the range shrinks to the
			// moment of the request.
			Date fromDate2 = new Date();
			Date toDate2 = new Date();
			// Null and empty both count as absent. Any other text must match the pattern below,
			// and an exception thrown while parsing is reported as CODE_EX before the service is
			// reached.
			if (RecordDateBegin != null && !RecordDateBegin.isEmpty()) {
				fromDate2 = DateTools.StrToDate(RecordDateBegin, "yyyy-MM-dd HH:mm:ss");
			}

			if (RecordDateEnd != null && !RecordDateEnd.isEmpty()) {
				toDate2 = DateTools.StrToDate(RecordDateEnd, "yyyy-MM-dd HH:mm:ss");
			}

			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = cargoService.queryRecord(page, rows, uperCustomer, Customer, fromDate2, toDate2, subStr, changeFrom, userId,
					belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
}
