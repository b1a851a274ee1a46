/*
 * Declares list, lookup-by-product-name, delete and save operations for ProdPrice records;
 * deletion takes a userId beside the id.
 */
package com.th.demo.mapping.maint;

import com.th.demo.model.maint.ProdPrice;

import java.util.List;

public interface ProdPriceMapper {
    //按品名查看一个品种的最新价格
    List<ProdPrice> queryPriceNew();
    //按品种查询
    ProdPrice selectByProdNm(String prodNm);
    //删除
    int deletePriceNew(String id, String userId);
    //保存
    int savePriceNew(ProdPrice record);

}
