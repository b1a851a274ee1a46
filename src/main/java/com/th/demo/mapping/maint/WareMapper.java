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

    List<Ware> select(String userName, String wareName);

    /**
     * Takes userName despite the name, so the result depends on the user passed.
     */
    List<Ware> selectAll(String userName);

    List<Ware> selectByUserId(String userId, String wareName);

    Ware selectByWareName(String wareName, String userName, String fid);

    /**
     * wareId, wareIdGlc and userId are all Strings, so keep this order.
     */
    Ware selectByWareId(String wareId, String wareIdGlc, String userId);

}
