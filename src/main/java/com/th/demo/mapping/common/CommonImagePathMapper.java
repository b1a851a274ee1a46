/*
 * Declares data access for CommonImagePath records: insert, fetch, update and delete by a string
 * id, plus selectByFid, which returns every record sharing an fid.
 */
package com.th.demo.mapping.common;

import com.th.demo.model.common.CommonImagePath;

import java.util.List;

/**
 * @description: 图片Mapper
 *
 */
public interface CommonImagePathMapper {
  
  int  deleteByPrimaryKey(String id); 

  int  insert(CommonImagePath record); 

  int  insertSelective(CommonImagePath record); 

  CommonImagePath  selectByPrimaryKey(String id);

  int  updateByPrimaryKeySelective(CommonImagePath record);

  int  updateByPrimaryKey(CommonImagePath record);

  List<CommonImagePath>  selectByFid(String fid);


  }
