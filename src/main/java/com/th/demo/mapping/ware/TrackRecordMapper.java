package com.th.demo.mapping.ware;

import com.th.demo.model.ware.TrackRecord;

import java.util.List;

/**
 * select takes customerId, goodsCode, plantId, the reverse of InRecordMapper.selectTrackRecord.
 */
public interface TrackRecordMapper {

    //货运追踪（收货单列表）
    List<TrackRecord> select(String customerId,String goodsCode,String plantId);

}
