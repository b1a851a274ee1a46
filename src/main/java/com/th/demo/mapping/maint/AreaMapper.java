package com.th.demo.mapping.maint;

import com.th.demo.model.maint.Area;

import java.util.List;

public interface AreaMapper {
    Area selectByPrimaryKey(String id);

    /**
     * wareId comes first and name second. Both are Strings.
     */
    List<Area> selectByWareId(String wareId, String name);

    int updateByPrimaryKey(Area record);

    int deleteByPrimaryKey(String id);

    int insert(Area record);
}
