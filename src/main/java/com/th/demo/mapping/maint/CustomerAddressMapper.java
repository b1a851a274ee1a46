/*
 * Declares key-based insert, read, update and delete operations for customer-address records, plus
 * a list of the addresses grouped under a parent fid and a belongId.
 */
package com.th.demo.mapping.maint;

import com.th.demo.model.maint.CustomerAddress;

import java.util.List;

public interface CustomerAddressMapper {
    int deleteByPrimaryKey(String id);

    int insert(CustomerAddress record);

    int insertSelective(CustomerAddress record);

    CustomerAddress selectByPrimaryKey(String id);

    int updateByPrimaryKeySelective(CustomerAddress record);

    int updateByPrimaryKey(CustomerAddress record);
    
    /**
     * 根据主键和belongId 查询详细地址列表
     * @param fid
     * @param belongId
     * @return
     */
    List<CustomerAddress> selectByFid(String fid, String belongId);

}
