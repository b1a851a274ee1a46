package com.th.demo.mapping.ware;

import com.th.demo.model.ware.DistributionRecord;

import java.util.Date;
import java.util.List;

public interface DistributionRecordMapper {
    int deleteByPrimaryKey(String id);

    int insert(DistributionRecord record);

    int insertSelective(DistributionRecord record);

    DistributionRecord selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(DistributionRecord record);

    int updateByPrimaryKey(DistributionRecord record);

    /**
     * Thirteen positional filters; select and selectTotal share this exact order.
     */
    List<DistributionRecord> select(String plantName,String waitTruck,String itemName,String truckFlag,String sttlFlag,String invoiceJson,String driver,String driverPhone,String shipper,Date procBeginTime,Date procEndTime,String userId,String wareId);

    /**
     * The sixth argument is signedNo here, where select and selectTotal take invoiceJson, so
     * reusing their argument list passes the wrong value.
     */
    List<DistributionRecord> selectDistribution(String plantName,String waitTruck,String itemName,String truckFlag,String sttlFlag,String signedNo,String driver,String driverPhone,String shipper,Date procBeginTime,Date procEndTime,String userId,String wareId);

    List<DistributionRecord> selectTotal(String plantName,String waitTruck,String itemName,String truckFlag,String sttlFlag,String invoiceJson,String driver,String driverPhone,String shipper,Date procBeginTime,Date procEndTime,String userId,String wareId);

}
