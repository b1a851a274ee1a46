/*
 * Returns the daily stock report for one date by passing that date and the day before, each as
 * yyyyMMdd text, to StoreDailyMapper.query and serializing the rows to JSON.
 */
package com.th.demo.service.impl.ware;

import com.th.demo.mapping.ware.StoreDailyMapper;
import com.th.demo.model.ware.StoreDaily;
import com.th.demo.service.ware.StoreDailyService;
import com.th.demo.tools.JSONTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("StoreDailyService")
public class StoreDailyServiceImpl implements StoreDailyService {
    @Autowired
    public StoreDailyMapper storeDailyMapper;

    @Override
    public String query(String queryDate,String userId,String belongId) throws ParseException {
        String result = "fail";
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date today = null;
        // Throws ParseException when the text does not start with a date in this form, and the
        // exception passes to the caller.
        today = format.parse(queryDate);

        Calendar calDate = Calendar.getInstance();//获取日历
        calDate.setTime(today);//设为查询日期
        // Calendar.add rolls back across month and year ends, so the first day of a month yields
        // the last day of the month before.
        calDate.add(Calendar.DATE, -1);//获取上一天的日期
        String yesterday = format.format(calDate.getTime());
        List<StoreDaily> storeDailyList = storeDailyMapper.query(queryDate,userId,belongId,yesterday);
        result = JSONTools.toString(storeDailyList);
        return result;
    }
}
