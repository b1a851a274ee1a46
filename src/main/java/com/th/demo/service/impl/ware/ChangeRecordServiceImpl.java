/*
 * Reads change records. query returns one page of records that match the filters, wrapped in
 * PageInfo, and queryTotal returns the totals rows for the same filters. Both serialize with
 * JSONTools.toStringyyyyMMddHHmmss and pass the filters to the mapper in the order the interface
 * declares them.
 */
package com.th.demo.service.impl.ware;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.ware.ChangeRecordMapper;
import com.th.demo.model.ware.ChangeRecord;
import com.th.demo.service.ware.ChangeRecordService;
import com.th.demo.tools.JSONTools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("ChangeRecordService")
public class ChangeRecordServiceImpl implements ChangeRecordService {

    @Autowired
    public ChangeRecordMapper changeRecordMapper;

    /**
     * 描述：按照条件分页查询变更记录
     */
    @Override
    public String query(int page, int rows, String wareName, String stackName, String model, String materialName,
                        String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId, String belongId) {
        String result = "fail";
        // startPage affects only the next query on this thread, so nothing may run between it and
        // the select.
        PageHelper.startPage(page, rows);

        List<ChangeRecord> list = changeRecordMapper.select(wareName, stackName, model, materialName, standard,
                customerName, plateNo, fromDate, toDate, userId, belongId);

        PageInfo<ChangeRecord> pageInfo = new PageInfo<ChangeRecord>(list);
        result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
        return result;
    }

    /**
     * 描述：按照条件查询变更记录的合计行
     */
    @Override
    public String queryTotal(int page, int rows, String wareName, String stackName, String model, String materialName,
                             String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId, String belongId) {
        String result = "fail";

        // No startPage comes before this call, so the totals cover every matching record rather
        // than only the current page.
        List<ChangeRecord> list = changeRecordMapper.selectTotal(wareName, stackName, model, materialName, standard,
                customerName, plateNo, fromDate, toDate, userId, belongId);

        result = JSONTools.toStringyyyyMMddHHmmss(list);
        return result;
    }

}
