package com.th.demo.mapping.maint;

import com.th.demo.model.maint.Stack;

import java.util.List;

public interface StackMapper {
    int deleteByPrimaryKey(String id);

    int insert(Stack record);

    int insertSelective(Stack record);

    Stack selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(Stack record);

    int updateByPrimaryKey(Stack record);

    List<Stack> select(String fid, String userName, String name);

    List<Stack> selectByWareId(String fid, String userName);

    /**
     * stackName comes before wareName, the reverse of the method name. All four arguments are
     * Strings.
     */
    Stack selectByWareNameStackName(String stackName, String wareName, String userName, String fid);

    /**
     * Despite the name, only areaId identifies the location, and no ware id is passed.
     */
    List<Stack> selectByWareIdAreaId(String areaId,String selInsScope, String csmName);
}
