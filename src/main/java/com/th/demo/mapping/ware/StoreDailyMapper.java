/*
 * Declares a single daily stock query whose two date arguments, queryDate and yesterday, are
 * Strings rather than Dates and sit first and last.
 */
package com.th.demo.mapping.ware;

import com.th.demo.model.ware.StoreDaily;

import java.util.List;

public interface StoreDailyMapper {

    /**
     * 查询每日库存
     * @return
     */
    List<StoreDaily> query(String queryDate, String userId, String belongId,String yesterday);
}
