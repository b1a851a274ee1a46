package com.th.demo.mapping.ware;

import com.th.demo.model.ware.Distribution;

import java.util.List;

public interface DistributionMapper {
    int deleteByPrimaryKey(Integer id);

    int insert(Distribution record);

    int insertSelective(Distribution record);

    Distribution selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(Distribution record);

    int updateByPrimaryKey(Distribution record);

    /**
     * plantName comes first, then userId; both are Strings.
     */
    List<Distribution> selectWaitTrucks(String plantName,String userId);

    /**
     * Returns a single record, so a truck number and userId pair is treated as unique.
     */
    Distribution selectByTruckNo(String truckNo,String userId);
}
