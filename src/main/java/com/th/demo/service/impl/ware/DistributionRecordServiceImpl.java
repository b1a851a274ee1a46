/*
 * Read-only queries over distribution records. One returns a page and one returns every matching
 * row, both filtered by truck number, location, material, customer, plate, type, date range, user
 * and belongId. Both serialize through JSONTools.toStringyyyyMMddHHmmss.
 */
package com.th.demo.service.impl.ware;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.ware.DistributionRecordMapper;
import com.th.demo.model.ware.DistributionRecord;
import com.th.demo.service.ware.DistributionRecordService;
import com.th.demo.tools.JSONTools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("DistributionRecordService")
public class DistributionRecordServiceImpl implements DistributionRecordService {

    @Autowired
    public DistributionRecordMapper distributionRecordMapper;

    @Override
    public String query(int page, int rows, String truckNo, String wareName, String stackName, String model,
                        String materialName, String standard, String customerName, String plateNo, String type,
                        Date fromDate, Date toDate, String userId, String belongId) {
        String result = "fail";
        // startPage pages only the next mapper query on this thread, so it must stay directly
        // before selectDistribution.
        PageHelper.startPage(page, rows);
        // The mapper takes truckNo and type after plateNo, an order that differs from this
        // method's parameters. Any change to either signature must keep the arguments aligned.
        List<DistributionRecord> list = distributionRecordMapper.selectDistribution(wareName, stackName, model, materialName, standard, customerName, plateNo, truckNo, type, fromDate, toDate, userId, belongId);
        PageInfo<DistributionRecord> pageInfo = new PageInfo<DistributionRecord>(list);
        result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
        return result;
    }

    @Override
    public String queryTotal(int page, int rows, String truckNo, String wareName, String stackName, String model,
                             String materialName, String standard, String customerName, String plateNo, String type,
                             Date fromDate, Date toDate, String userId, String belongId) {
        String result = "fail";
        // Nothing is paged here, so page and rows have no effect and every matching row is
        // returned.
        List<DistributionRecord> list = distributionRecordMapper.selectTotal(wareName, stackName, model, materialName, standard, customerName, plateNo, truckNo, type, fromDate, toDate, userId, belongId);
        result = JSONTools.toStringyyyyMMddHHmmss(list);
        return result;
    }
}
