/*
 * Reads move records filtered by old and new ware and stack names, material, customer, plate, date
 * range and the user and belong scope. Both methods return JSON with dates formatted to the
 * second. query returns one page of records. queryTotal returns aggregated TotalRecord rows from
 * the same filters.
 */
package com.th.demo.service.impl.ware;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.ware.MoveRecordMapper;
import com.th.demo.model.ware.MoveRecord;
import com.th.demo.model.ware.TotalRecord;
import com.th.demo.service.ware.MoveRecordService;
import com.th.demo.tools.JSONTools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("MoveRecordService")
public class MoveRecordServiceImpl implements MoveRecordService {
    @Autowired
    public MoveRecordMapper moveRecordMapper;

    @Override
    public String query(int page, int rows, String wareNameOld, String wareNameNew,
                        String stackNameOld, String stackNameNew, String model, String materialName,
                        String standard, String customerName, String plateNo,
                        Date fromDate, Date toDate, String userId, String belongId) {
        String result = "fail";
        // PageHelper pages the next query run on this thread, so startPage has to come directly
        // before select.
        PageHelper.startPage(page, rows);
        List<MoveRecord> list = moveRecordMapper.select(wareNameOld, wareNameNew,
                stackNameOld, stackNameNew, model, materialName, standard, customerName, plateNo,
                fromDate, toDate, userId, belongId);
        // PageInfo wraps the list with paging figures such as the total count, and the whole
        // wrapper is serialised.
        PageInfo<MoveRecord> pageInfo = new PageInfo<>(list);
        result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
        return result;
    }

    @Override
    public String queryTotal(int page, int rows, String wareNameOld, String wareNameNew,
                        String stackNameOld, String stackNameNew, String model, String materialName,
                        String standard, String customerName, String plateNo,
                        Date fromDate, Date toDate, String userId, String belongId) {
        String result = "fail";
        // No startPage call comes before this query, so every total row is returned whatever page
        // and rows are.
        List<TotalRecord> list = moveRecordMapper.selectTotal(wareNameOld, wareNameNew,
                stackNameOld, stackNameNew, model, materialName, standard, customerName, plateNo,
                fromDate, toDate, userId, belongId);
        result = JSONTools.toStringyyyyMMddHHmmss(list);
        return result;
    }


}
