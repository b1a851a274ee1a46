/*
 * Declares one tracking query that returns TrackRecord items for a plate number within a user and
 * belongId; InRecordMapper.selectTrackRecord returns the same type from different filters.
 */
package com.th.demo.mapping.ware;

import com.th.demo.model.ware.TrackRecord;

import java.util.List;

public interface TrackRecordMapper {

    //货运追踪（收货单列表）
    List<TrackRecord> select(String plateNo,String userId,String belongId);

}
