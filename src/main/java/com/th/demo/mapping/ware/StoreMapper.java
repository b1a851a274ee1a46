package com.th.demo.mapping.ware;

import com.th.demo.model.ware.Store;
import com.th.demo.model.ware.StoreOfWareStack;
import com.th.demo.model.ware.TotalRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * queryTotal mirrors the eleven arguments of selectForCustomer, not the fourteen of selectStore.
 */
public interface StoreMapper {
    int deleteByPrimaryKey(String id);

    int insert(Store record);

    int insertSelective(Store record);

    Store selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(Store record);

    int updateByPrimaryKey(Store record);

    String selectLayerByStackId(String stackId,String wareId);

    List<Store> selectByWareIdStackId(String id,String wareId,
                                      String follower);

    List<Store> select(String type,String lineFlag,String plantName, String transportContent);

    /**
     * pageSize and offPage are plain ints, so zero or negative values are not rejected here.
     */
    List<Store> selectForUpDown(String type,String lineFlag,String layer,String id,int pageSize,int offPage);

    Store selectByOutId(String layer,String lineFlag,String wareId,String stackId);

    /**
     * Takes ispPlant and unSpvPlant as lists, while selectForCustomer and queryTotal take them as
     * single Strings.
     */
    List<Store> selectStore(String status,String verifyState,String costStatus,String goodsQty,
                            String customerName,String goodsCode,String goodsName,String machineNo,
                            List<String> ispPlant,List<String> unSpvPlant,String isSelf,String storeQty,String warehousingFlag,String wareId);

    /**
     * Three int positions follow stackId and must be passed as index, atIndex, publicAtIndex.
     */
    int updateForUpDownByLayer(String layer,String lineFlag,String wareId,String stackId,int index,int atIndex,int publicAtIndex);

    int updateForUpDownByStep(String layer,String lineFlag,String wareId,String stackId,int step,int index,int atIndex);

    /**
     * Map keys are not checked by the compiler, here and in the next two methods; a misspelt key
     * still compiles.
     */
    List<StoreOfWareStack> selectWareStackByDistributionStore(Map<String, Object> param);

    List<Store> selectByWareIdStackIdInStoreId(Map<String, Object> param);

    int updateDistributionById(Map<String, Object> param);

    List<Store> selectForCustomer(String status,String verifyState,String costStatus,String goodsQty,
                            String customerName,String goodsCode,String goodsName,String machineNo,
                            String ispPlant,String unSpvPlant,String isSelf);

    //获取Total数据
    List<TotalRecord> queryTotal(String status,String verifyState,String costStatus,String goodsQty,
                                 String customerName,String goodsCode,String goodsName,String machineNo,String ispPlant,String unSpvPlant,String isSelf);

    /**
     * The result is a primitive int, so there is no null value for a missing row.
     */
    int selEffStore(String storeId);

    /**
     * The three out values are unnamed Strings and outId comes last; returns nothing, so callers
     * cannot see the affected count.
     */
    void updateByOutId(String out1,String out2,String out3,String outId);

    int updateFkById(Store store);

    int selectByInId(String id);

    int selectByOutIdNum(String outId);

    int updateInDtmByInId(String id,Date dtm);

}
