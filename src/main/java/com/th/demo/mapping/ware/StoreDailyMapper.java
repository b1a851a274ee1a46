package com.th.demo.mapping.ware;

import com.th.demo.model.ware.StoreDaily;

import java.util.List;

/**
 * Date bounds arrive as Strings; nothing in this signature fixes their format.
 */
public interface StoreDailyMapper {

    /**
     * 查询每日库存
     * @return
     */
    List<StoreDaily> query(String startDate, String endDate, String goodsName,String customer);
}
