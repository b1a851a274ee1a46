/*
 * Declares stock records with key-based access, many filtered lookups, layer queries and updates
 * used to shift stock between layers of a stack, Map-driven distribution queries, customer and
 * total queries, and count-returning lookups by in id, out id and plate number.
 */
package com.th.demo.mapping.ware;

import com.th.demo.model.ware.Store;
import com.th.demo.model.ware.StoreOfWareStack;
import com.th.demo.model.ware.TotalRecord;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface StoreMapper {
    int deleteByPrimaryKey(String id);

    int insert(Store record);

    int insertSelective(Store record);

    Store selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(Store record);

    int updateByPrimaryKey(Store record);

    /**
     * Returns the layer as a single String for one stack within a belongId.
     */
    String selectLayerByStackId(String stackId,String belongId);

    List<Store> selectByWareIdStackId(String wareId,String stackId,
                                      String belongId);

    List<Store> select(String wareName,String stackName,String userId, String belongId);

    /**
     * Bounds the layers with int fromLayer and toLayer. updateForUpDownByStep below takes the same
     * first six arguments plus a step.
     */
    List<Store> selectForUpDown(String wareId,String stackId,String userId,String belongId,int fromLayer,int toLayer);

    /**
     * Its second argument is named unused; updateByOutId takes the same four arguments in the same
     * order.
     */
    Store selectByOutId(String outId,String unused,String userId,String belongId);

    /**
     * Takes fourteen arguments. ordNo follows plateNo, the two lists come next, then userId,
     * belongId, remark1 and fkcustmerName, an order unlike the in and out record mappers.
     */
    List<Store> selectStore(String wareName,String stackName,String model,String materialName,
                            String standard,String customerName,String plateNo,String ordNo,
                            List<String> pltNos,List<String> ordNos,String userId,String belongId,String remark1,String fkcustmerName);

    /**
     * Takes the layer and lineFlag as Strings and three int positions: index, atIndex,
     * publicAtIndex.
     */
    int updateForUpDownByLayer(String layer,String lineFlag,String wareId,String stackId,int index,int atIndex,int publicAtIndex);

    /**
     * Uses the same leading six arguments as selectForUpDown, so a matching query and update cover
     * the same layer range.
     */
    int updateForUpDownByStep(String wareId,String stackId,String userId,String belongId,int fromLayer,int toLayer,int step);

    /**
     * Like the next two methods, takes a Map whose keys are not set by these signatures; caller
     * and query must agree on them.
     */
    List<StoreOfWareStack> selectWareStackByDistributionStore(Map<String, Object> param);

    List<Store> selectByWareIdStackIdInStoreId(Map<String, Object> param);

    int updateDistributionById(Map<String, Object> param);

    /**
     * Takes beginDate and endDate as Strings, not Dates, and has no belongId. queryTotal below
     * takes the same eleven arguments.
     */
    List<Store> selectForCustomer(String wareName,String stackName,String model,String materialName,
                            String standard,String customerName,String plateNo,String beginDate,
                            String endDate,String userId,String ordNo);

    //获取Total数据
    List<TotalRecord> queryTotal(String wareName,String stackName,String model,String materialName,
                                 String standard,String customerName,String plateNo,String beginDate,String endDate,String userId,String ordNo);

    /**
     * Returns an int for a plate number, not a record.
     */
    int selEffStore(String plateNo);

    /**
     * Returns nothing, so callers cannot see the affected count.
     */
    void updateByOutId(String outId,String unused,String userId,String belongId);

    int updateFkById(Store store);

    /**
     * Despite its select name, returns an int for the given id, not a Store; selectByOutIdNum
     * likewise returns an int.
     */
    int selectByInId(String id);

    int selectByOutIdNum(String outId);

    int updateInDtmByInId(String id,Date dtm);

}
