/*
 * Pages track records filtered by plate number, user and belongId, and returns the PageInfo as
 * JSON.
 */
package com.th.demo.service.impl.ware;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.ware.TrackRecordMapper;
import com.th.demo.model.ware.TrackRecord;
import com.th.demo.service.ware.TrackService;
import com.th.demo.tools.JSONTools;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("TrackService")
public class TrackServiceImpl implements TrackService {
	@Autowired
	public TrackRecordMapper trackRecordMapper;

	@Override
	public String query(int page, int rows, String plateNo, String userId, String belongId) {
		String result = "";
		// startPage must come just before trackRecordMapper.select, because PageHelper pages only
		// the next query on the thread.
		PageHelper.startPage(page, rows);
		List<TrackRecord> list = trackRecordMapper.select(plateNo, userId, belongId);
		PageInfo<TrackRecord> pageInfo = new PageInfo(list);
		result = JSONTools.toString(pageInfo);
		return result;
	}

}
