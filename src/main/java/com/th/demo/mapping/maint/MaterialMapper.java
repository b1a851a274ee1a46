/*
 * Declares data operations for Material records keyed by a String id, with lookups by name and
 * standard within a belongId.
 */
package com.th.demo.mapping.maint;

import com.th.demo.model.maint.Material;

import java.util.List;

public interface MaterialMapper {
    int deleteByPrimaryKey(String id);

    int insert(Material record);

    int insertSelective(Material record);

    Material selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(Material record);

    int updateByPrimaryKey(Material record);

    List<Material> select(String name, String standard, String belongId);

    /**
     * Single-record form of select for the same name, standard and belongId arguments.
     */
    Material selectByNameStandard(String name, String standard, String belongId);

}
