/*
 * Forwards two parallel groups of price operations to PriceService: query, save and remove form
 * one group, and queryPriceNew, savePriceNew and deletePriceNew form the other, each calling its
 * own service method. Every handler accepts any HTTP method and reads userId and belongId from
 * request attributes. Each returns the service's string verbatim and turns any Exception into a
 * JSONTools body with CODE_EX and the exception's message.
 */
package com.th.demo.controller.maint;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.maint.PriceService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/MaintPrice")
public class PriceController {

	@Autowired
	public PriceService priceService;

	@RequestMapping("/query.do")
	public String query(int page, int rows, String materialName, String standard, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = priceService.query(page, rows, materialName, standard, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}
		
	}
	/**
	 * Takes no client filter at all: the service call depends only on the caller's userId and
	 * belongId attributes.
	 */
	@RequestMapping("/queryPriceNew.do")
	public String queryPriceNew(HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = priceService.queryPriceNew(userId, belongId);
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
			result = priceService.save(json, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}
		
	}
	
	/**
	 * Counterpart of save for the second group; the json text goes unchanged to savePriceNew.
	 */
	@RequestMapping("/savePriceNew.do")
	public String savePriceNew(String json, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = priceService.savePriceNew(json, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}
		
	}
	/**
	 * Unlike the Customer, Material and Stack removals, this one passes belongId through and has
	 * no separate NullPointerException branch, so a NullPointerException yields CODE_EX with its
	 * message.
	 */
	@RequestMapping("/remove.do")
	public String remove(String id, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = priceService.remove(id, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
	/**
	 * Deletes from the second group by id, with the same error handling as remove.
	 */
	@RequestMapping("/deletePriceNew.do")
	public String deletePriceNew(String id, HttpServletRequest request) {
		String result = "fail";

		try {
			String userId = (String) request.getAttribute("userId");
			String belongId = (String) request.getAttribute("belongId");
			result = priceService.deletePriceNew(id, userId, belongId);
		} catch (Exception e) {
			e.printStackTrace();
			result = JSONTools.toString(ResponseCodeMsg.CODE_EX, e.getMessage());
		} finally {
			return result;
		}

	}
}
