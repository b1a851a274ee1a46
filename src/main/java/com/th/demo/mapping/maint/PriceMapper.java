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
     * selectCntByMaterialChangeTime below takes ggid as an int between two Strings and returns a
     * primitive int count.
     */
    Price selectByMaterialChangeTime(String name, String price);

    //价格表查询
    List<Price> select(String type, String name);

    //查当前变更的品种最大价格表变更次数
    int selectCntByMaterialChangeTime(String kind, int ggid, String spec);

    //最新价格表查询
    List<ProdPrice> queryPriceNew();

}
