/*
 * Reads split records for display, filtered by ware, stack, model, material, standard, customer,
 * plate number, date range, user and owner. query returns one page wrapped in a PageInfo, and
 * queryTotal returns the summary rows from selectTotal as a plain list;
 * JSONTools.toStringyyyyMMddHHmmss serializes both.
 */
package com.th.demo.service.impl.ware;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.ware.SplitRecordMapper;
import com.th.demo.model.ware.SplitRecord;
import com.th.demo.model.ware.TotalRecord;
import com.th.demo.service.ware.SplitRecordService;
import com.th.demo.tools.JSONTools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("SplitRecordService")
public class SplitRecordServiceImpl implements SplitRecordService {

    @Autowired
    public SplitRecordMapper splitRecordMapper;

    @Override
    public String query(int page, int rows,String wareName,String stackName,String model,String materialName,
                        String standard,String customerName,String plateNo,Date fromDate,Date toDate,String userId,String belongId) {
        String result = "fail";
        // PageHelper pages the next query run on this thread, so this call must stay directly
        // before the select.
        PageHelper.startPage(page, rows);

        List<SplitRecord> list = splitRecordMapper.select(wareName, stackName, model, materialName, standard,
                customerName, plateNo, fromDate, toDate, userId, belongId);

        PageInfo<SplitRecord> pageInfo = new PageInfo<SplitRecord>(list);
        result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
        return result;
    }

    @Override
    public String queryTotal(int page, int rows,String wareName,String stackName,String model,String materialName,
                        String standard,String customerName,String plateNo,Date fromDate,Date toDate,String userId,String belongId) {
        String result = "fail";

        // No startPage call comes before this query, so the whole summary list is returned.
        List<TotalRecord> list = splitRecordMapper.selectTotal(wareName, stackName, model, materialName, standard,
                customerName, plateNo, fromDate, toDate, userId, belongId);

        result = JSONTools.toStringyyyyMMddHHmmss(list);
        return result;
    }

}
