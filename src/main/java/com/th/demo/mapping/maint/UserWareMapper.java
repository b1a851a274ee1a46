package com.th.demo.mapping.maint;

import com.th.demo.model.maint.UserWare;

import java.util.List;

/**
 * selectByUserIdForUserWare returns plain Strings, not UserWare records.
 */
public interface UserWareMapper {
    int deleteByPrimaryKey(String id);

    int insert(UserWare record);

    int insertSelective(UserWare record);

    UserWare selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(UserWare record);

    int updateByPrimaryKey(UserWare record);

    /**
     * 按照用户查出所有的仓库
     *
     * @param userId
     * @return
     */
    List<String> selectByUserIdForUserWare(String userId, String belongId);

    /**
     * 删除不存在于userware-新增的userware
     *
     * @param userId
     * @param belongId
     * @return
     */
    int deleteByUserIdBelongId(String userId, String belongId);

}
