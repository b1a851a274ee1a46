/*
 * MyBatis mapper for customer records: single-row insert, fetch and update by key, plus lookups
 * limited to one unit by belongId.
 */
package com.th.demo.mapping.maint;

import com.th.demo.model.maint.Customer;

import java.util.List;

public interface CustomerMapper {
    int insert(Customer record);

    Customer selectByPrimaryKey(String id);

    int updateByPrimaryKey(Customer record);

    //按名称模糊查询本单位客户
    List<Customer> select(String name, String belongId);

    //按名称查找本单位的一个客户
    Customer selectByName(String name, String belongId);

    //查询关联到该用户的客户
    List<Customer> selectByUserId(String userId, String belongId);

}
