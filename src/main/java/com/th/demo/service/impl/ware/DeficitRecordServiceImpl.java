/*
 * Read-only queries over deficit records. Both take the same filters, including user and belongId,
 * and return JSON strings: query returns one page wrapped in PageInfo, and queryTotal returns
 * every matching row.
 */
package com.th.demo.service.impl.ware;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.ware.DeficitRecordMapper;
import com.th.demo.model.ware.DeficitRecord;
import com.th.demo.service.ware.DeficitRecordService;
import com.th.demo.tools.JSONTools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("DeficitRecordService")
public class DeficitRecordServiceImpl implements DeficitRecordService {

    @Autowired
    public DeficitRecordMapper deficitRecordMapper;

    @Override
    public String query(int page, int rows, String wareName, String stackName, String model,
                        String materialName, String standard, String customerName,
                        String plateNo, Date fromDate, Date toDate, String userId, String belongId) {
        String result = "fail";
        // PageHelper.startPage affects the next mapper query on this thread, so it must stay
        // directly before select. PageInfo then carries both the page of rows and the overall
        // total.
        PageHelper.startPage(page, rows);
        List<DeficitRecord> list = deficitRecordMapper.select(wareName, stackName, model, materialName, standard, customerName, plateNo, fromDate, toDate, userId, belongId);
        PageInfo<DeficitRecord> pageInfo = new PageInfo<DeficitRecord>(list);
        result = JSONTools.toString(pageInfo);
        return result;
    }

    @Override
    public String queryTotal(int page, int rows, String wareName, String stackName, String model,
                        String materialName, String standard, String customerName,
                        String plateNo, Date fromDate, Date toDate, String userId, String belongId) {
        String result = "fail";
        // There is no startPage call here, so page and rows are ignored and every matching row is
        // returned.
        List<DeficitRecord> list = deficitRecordMapper.selectTotal(wareName, stackName, model, materialName, standard, customerName, plateNo, fromDate, toDate, userId, belongId);
        result = JSONTools.toString(list);
        return result;
    }
}
