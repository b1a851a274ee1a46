/*
 * Declares distribution records with key-based access and three queries, select,
 * selectDistribution and selectTotal, that take the same thirteen positional arguments.
 */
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
     * Takes seven Strings, then truckNo and type, then fromDate and toDate, then userId and
     * belongId. Every argument but the Dates is a String, so the compiler cannot catch misordered
     * Strings.
     */
    List<DistributionRecord> select(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,String truckNo,String type,Date fromDate,Date toDate,String userId,String belongId);

    /**
     * Takes exactly the same arguments as select and also returns DistributionRecord items.
     */
    List<DistributionRecord> selectDistribution(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,String truckNo,String type,Date fromDate,Date toDate,String userId,String belongId);

    /**
     * Returns DistributionRecord items, not the TotalRecord type that the in, out, move and split
     * mappers use for their totals.
     */
    List<DistributionRecord> selectTotal(String wareName,String stackName,String model,String materialName,String standard,String customerName,String plateNo,String truckNo,String type,Date fromDate,Date toDate,String userId,String belongId);

}
