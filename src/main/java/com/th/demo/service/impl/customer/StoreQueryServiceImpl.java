/*
 * Serves customer-side store queries as JSON strings by passing filter values to StoreMapper and
 * serializing the rows it returns. Date bounds are trimmed before the query. The query method can
 * return either a whole list or a PageHelper page wrapped in PageInfo; queryTotal always returns
 * the aggregated TotalRecord list unpaged.
 */
package com.th.demo.service.impl.customer;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.ware.Store;
import com.th.demo.model.ware.TotalRecord;
import com.th.demo.service.customer.StoreQueryService;
import com.th.demo.tools.DateTools;
import com.th.demo.tools.JSONTools;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("StoreQueryService")
public class StoreQueryServiceImpl implements StoreQueryService {
	
	@Autowired
	StoreMapper	storeMapper;

	@Override
	public String query(int page, int rows, String wareName, String stackName, String model, String materialName, String standard, String customerName, String plateNo, String beginDate, String endDate,
			String userId, String belongId, String ordNo) {
		String result = "";
		// When a begin date is present, begin and end are both cut to their first ten characters,
		// the length of a yyyy-MM-dd value, so any time part is dropped before the dates reach the
		// mapper.
		if (beginDate != null && !beginDate.equals("")) {
			beginDate = beginDate.substring(0, 10);
			DateTools.StrToDate(beginDate, "yyyy-MM-dd");

			endDate = endDate.substring(0, 10);
			DateTools.StrToDate(endDate, "yyyy-MM-dd");
		}

		// Both page and rows set to -1 asks for the full unpaged list; any other pair is treated
		// as a page number and page size.
		if (page == -1 && rows == -1) {
			List<Store> list = storeMapper.selectForCustomer(wareName, stackName, model, materialName, standard, customerName, plateNo, beginDate, endDate, userId, ordNo);
			result = JSONTools.toStringyyyyMMddHHmmss(list);
		} else {
			// PageHelper applies only to the next query on this thread, so startPage must come
			// directly before selectForCustomer, and PageInfo then carries the page's rows
			// together with the total count.
			PageHelper.startPage(page, rows);
			List<Store> list = storeMapper.selectForCustomer(wareName, stackName, model, materialName, standard, customerName, plateNo, beginDate, endDate, userId, ordNo);
			PageInfo<Store> pageInfo = new PageInfo<>(list);
			result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
		}

		return result;
	}

	@Override
	public String queryTotal(int page, int rows, String wareName, String stackName, String model, String materialName, String standard, String customerName, String plateNo, String beginDate,
			String endDate, String userId, String belongId, String ordNo) {
		String result = "";
		if (beginDate != null && !beginDate.equals("")) {
			beginDate = beginDate.substring(0, 10);
			DateTools.StrToDate(beginDate, "yyyy-MM-dd");

			endDate = endDate.substring(0, 10);
			DateTools.StrToDate(endDate, "yyyy-MM-dd");
		}

		// Totals use the same filters and date trimming as query, but take no paging even though
		// page and rows are passed in.
		List<TotalRecord> list = storeMapper.queryTotal(wareName, stackName, model, materialName, standard, customerName, plateNo, beginDate, endDate, userId, ordNo);
		result = JSONTools.toStringyyyyMMddHHmmss(list);
		return result;
	}

}
