/*
 * Declares read, update, delete and insert operations for Area records, with a list lookup by ware
 * id and belongId.
 */
package com.th.demo.mapping.maint;

import com.th.demo.model.maint.Area;

import java.util.List;

public interface AreaMapper {
    Area selectByPrimaryKey(String id);

    List<Area> selectByWareId(String wareId, String belongId);

    int updateByPrimaryKey(Area record);

    int deleteByPrimaryKey(String id);

    int insert(Area record);
}
