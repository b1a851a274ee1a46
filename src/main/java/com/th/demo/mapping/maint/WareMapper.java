/*
 * Declares data operations for Ware records keyed by a String id, with lists by belongId or by
 * user and single lookups by ware name or id.
 */
package com.th.demo.mapping.maint;

import com.th.demo.model.maint.Ware;

import java.util.List;

public interface WareMapper {
    int deleteByPrimaryKey(String id);

    int insert(Ware record);

    int insertSelective(Ware record);

    Ware selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(Ware record);

    int updateByPrimaryKey(Ware record);

    List<Ware> select(String query, String belongId);

    List<Ware> selectAll(String belongId);

    List<Ware> selectByUserId(String userId, String belongId);

    /**
     * Both single lookups take a userId besides the ware name or id.
     */
    Ware selectByWareName(String wareName, String userId, String belongId);

    Ware selectByWareId(String wareId, String userId, String belongId);

}
