/*
 * Returns one page of combine records that match the ware, stack, item, customer, plate and date
 * filters, as date-formatted JSON wrapped in PageInfo.
 */
package com.th.demo.service.impl.ware;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.ware.CombineRecordMapper;
import com.th.demo.model.ware.CombineRecord;
import com.th.demo.service.ware.CombineRecordService;
import com.th.demo.tools.JSONTools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("CombineRecordService")
public class CombineRecordServiceImpl implements CombineRecordService {

    @Autowired
    public CombineRecordMapper combineRecordMapper;

    /**
     * 描述：按照条件分页查询合并记录（mapper 的 belongId 在 userId 之前，所以先传 belongId 再传 userId）
     */
    @Override
    public String query(int page, int rows, String wareName, String stackName, String model, String materialName,
                        String standard, String customerName, String plateNo, Date fromDate, Date toDate, String userId, String belongId) {
        String result = "fail";
        // PageHelper pages only the next query, so the select must follow directly; PageInfo then
        // carries the total count alongside the page.
        PageHelper.startPage(page, rows);

        List<CombineRecord> list = combineRecordMapper.select(wareName, stackName, model, materialName, standard,
                customerName, plateNo, fromDate, toDate, belongId, userId);

        PageInfo<CombineRecord> pageInfo = new PageInfo<CombineRecord>(list);
        result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
        return result;
    }

}
