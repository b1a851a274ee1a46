/*
 * Spring service for inbound warehouse records: it turns request filters into mapper queries and
 * returns the results as JSON, and it parses JSON bodies to save, delete or re-date records. The
 * two query methods split comma-separated plate and order numbers into lists and pass them to the
 * mapper alongside the raw strings. Deletion first asks the stock mapper whether each record still
 * has stock, and rolls back the whole batch if any does. Changing the in-date writes the stock
 * table before the in-record table. The methods that loop over a parsed list return "fail" when
 * that list is empty.
 */
package com.th.demo.service.impl.ware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.ware.InRecordMapper;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.ware.InRecord;
import com.th.demo.model.ware.TotalRecord;
import com.th.demo.service.ware.InRecordService;
import com.th.demo.tools.JSONTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("InRecordService")
public class InRecordServiceImpl implements InRecordService {

    @Autowired
    public InRecordMapper inRecordMapper;
    @Autowired
    public StoreMapper storeMapper;

    @Override
    public String query(int page, int rows, String wareName, String stackName, String model, String materialName, String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId, String belongId, String ordNo, String carNo, String tallyPeople, String fkComponyName, String remark1) {
        String result = "fail";

        List<String> pltNos = new ArrayList<>();
        List<String> ordNos = new ArrayList<>();
        // plateNo and ordNo must be non-null. A value without a comma leaves its list empty, so
        // "A1" gives [] while "A1,B2" gives ["A1","B2"].
        if (plateNo.indexOf(",") != -1) {
            pltNos = Arrays.asList(plateNo.split(","));
        }
        if (ordNo.indexOf(",") != -1) {
            ordNos = Arrays.asList(ordNo.split(","));
        }
        // page and rows both -1 means return everything without paging
        if (page == -1 && rows == -1) {
            List<InRecord> list = inRecordMapper.select(wareName, stackName, model, materialName, standard, customerName, plateNo, fromDate, toDate, userId, belongId, ordNo, carNo, tallyPeople, fkComponyName, pltNos, ordNos, remark1);
            result = JSONTools.toStringyyyyMMddHHmmss(list);

        } else {
            // PageHelper.startPage applies only to the next mapper query on this thread, so the
            // select must follow it directly. PageInfo then wraps the paged list with its total
            // and page counts.
            PageHelper.startPage(page, rows);
            List<InRecord> list = inRecordMapper.select(wareName, stackName, model, materialName, standard, customerName, plateNo, fromDate, toDate, userId, belongId, ordNo, carNo, tallyPeople, fkComponyName, pltNos, ordNos, remark1);
            PageInfo<InRecord> pageInfo = new PageInfo<InRecord>(list);
            result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
        }
        return result;
    }

    @Override
    public String updateIn(String json, String userId, String belongId) {
        String result = "fail";
        int num = 0;
        InRecord inRecord = JSON.parseObject(json, InRecord.class);
        // A lookup by primary key chooses the write. With no row, the mapper's updateIn is used;
        // with an existing row, updateByPrimaryKey overwrites it. Either way the affected-row
        // count is returned.
        InRecord isnull = inRecordMapper.selectByPrimaryKey(inRecord.getId());
        if (isnull == null) {
            num = inRecordMapper.updateIn(inRecord);
            result = JSONTools.toString(num);
        } else {
            num = inRecordMapper.updateByPrimaryKey(inRecord);
            result = JSONTools.toString(num);
        }

        return result;
    }

    @Override
    public String queryTotal(int page, int rows, String wareName, String stackName, String model, String materialName, String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId, String belongId, String ordNo, String carNo, String tallyPeople, String fkComponyName, String remark1) {
        String result = "fail";
        List<String> pltNos = new ArrayList<>();
        List<String> ordNos = new ArrayList<>();
        if (plateNo.indexOf(",") != -1) {
            pltNos = Arrays.asList(plateNo.split(","));
        }
        if (ordNo.indexOf(",") != -1) {
            ordNos = Arrays.asList(ordNo.split(","));
        }
        // Totals are built with the same comma splitting as query and are returned as an unpaged
        // list of TotalRecord.
        List<TotalRecord> list = inRecordMapper.selectTotal(wareName, stackName, model, materialName, standard, customerName, plateNo, fromDate, toDate, userId, belongId, ordNo, carNo, tallyPeople, fkComponyName, pltNos, ordNos, remark1);
        result = JSONTools.toStringyyyyMMddHHmmss(list);
        return result;
    }
    

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String deleterecord(String json, String userId, String belongId) {
        String result = "fail";
        List<InRecord> inRecord = JSON.parseObject(json, new TypeReference<List<InRecord>>() {
        });

        // Records are checked in order inside one transaction. Suppose the second record of three
        // still has stock: the delete already made for the first record is rolled back, and the
        // third record is never reached. Otherwise result holds only the delete count of the last
        // record.
        for (int i = 0; i < inRecord.size(); i++) {
            int num = storeMapper.selectByInId(inRecord.get(i).getId());
            if (num == 0) {
                inRecord.get(i).setCancelFlag("1");
                num = inRecordMapper.deleteByPrimaryKey(inRecord.get(i).getId());
            } else {
                // the plate is still in stock: no record of the list is deleted
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return JSONTools.toString(ResponseCodeMsg.CODE_EX, "板号" + inRecord.get(i).getPlateNo() + "仍在库存中，无法删除");
            }
            result = JSONTools.toString(num);
        }
        return result;
    }

    @Override
    public String changeRecordInDtm(String json, Date ChangeInDtm,String userId, String belongId) {
        String result = "fail";
        List<InRecord> inRecord = JSON.parseObject(json, new TypeReference<List<InRecord>>() {
        });

        for (int i = 0; i < inRecord.size(); i++) {
            // The stock row is updated before the in-record row. The stock count is overwritten,
            // so result reflects only the in-record update count of the last record.
            int num = storeMapper.updateInDtmByInId(inRecord.get(i).getId(), ChangeInDtm);
            num = inRecordMapper.updateInDtmByInId(inRecord.get(i).getId(), ChangeInDtm);
            result = JSONTools.toString(num);
        }
        return result;
    }

}
