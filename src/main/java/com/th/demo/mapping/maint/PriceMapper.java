/*
 * Declares data operations for Price records keyed by a String id, with lookups by customer and
 * material name and a latest-price query that yields ProdPrice rows.
 */
package com.th.demo.mapping.maint;

import com.th.demo.model.maint.Price;
import com.th.demo.model.maint.ProdPrice;

import java.util.List;

public interface PriceMapper {
    int deleteByPrimaryKey(String id);

    int insert(Price record);

    int insertSelective(Price record);

    Price selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(Price record);

    int updateByPrimaryKey(Price record);

    /**
     * Takes customerId and belongId, while selectCntByMaterialChangeTime also needs an int ggid
     * and yields a primitive count.
     */
    Price selectByMaterialChangeTime(String customerId, String belongId);

    //价格表查询
    List<Price> select(String materialName, String belongId);

    //查当前变更的品种最大价格表变更次数
    int selectCntByMaterialChangeTime(String customerId, int ggid, String belongId);

    //最新价格表查询
    List<ProdPrice> queryPriceNew();

}
