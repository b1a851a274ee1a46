/*
 * Declares the detail rows under a distribution: key-based access, a list of rows under one parent
 * id, a cancel-flag update driven by a Map, and a delete by store id and distribution id.
 */
package com.th.demo.mapping.ware;

import com.th.demo.model.ware.DistributionDetail;

import java.util.List;
import java.util.Map;

public interface DistributionDetailMapper {
    int deleteByPrimaryKey(String id);

    int insert(DistributionDetail record);

    int insertSelective(DistributionDetail record);

    DistributionDetail selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(DistributionDetail record);

    /**
     * Its key methods take String ids, while DistributionMapper.deleteByPrimaryKey takes an
     * Integer.
     */
    int updateByPrimaryKey(DistributionDetail record);

    /**
     * 根据发货车辆id查找其下所有子车型
     * @param fid
     * @return
     */
    List<DistributionDetail> selectByFid(String fid);

    /**
     * 取消配货车辆，修改状态
     * @param param
     * @return
     */
    int updateCancelFlagById(Map<String, Object> param);

    /**
     * 根据库存id和配货id删除
     * @param storeId
     * @param distId
     * @return
     */
    int deleteByStoreAndDis(String storeId,String distId);
}
