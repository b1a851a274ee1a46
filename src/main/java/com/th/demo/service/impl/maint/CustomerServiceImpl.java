/*
 * Manages customer master rows and their addresses, scoped by the tenant belongId. Customers are
 * created or updated from JSON and cancelled by flag. Addresses belong to a customer through fId.
 * The address flagged 1 as default has its text copied onto the customer row by saveAddress and
 * defaultAddress, each of which writes both tables inside one transaction.
 */
package com.th.demo.service.impl.maint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.maint.CustomerAddressMapper;
import com.th.demo.mapping.maint.CustomerMapper;
import com.th.demo.model.maint.Customer;
import com.th.demo.model.maint.CustomerAddress;
import com.th.demo.service.maint.CustomerService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CustomerService")
public class CustomerServiceImpl implements CustomerService {
    @Autowired
    public CustomerMapper customerMapper;
    @Autowired
    public CustomerAddressMapper customerAddressMapper;

    @Override
    public String query(int page, int rows, String query,String userId,String belongId) {
        String result = "fail";
        // startPage must come directly before the mapper call so that select is the query that
        // gets paged.
        PageHelper.startPage(page, rows);
        List<Customer> list = new ArrayList<>();
        list = customerMapper.select(query,belongId);
        PageInfo<Customer> pageInfo = new PageInfo<Customer>(list);
        result = JSONTools.toString(pageInfo);
        return result;
    }

    @Override
    public String save(String json,String userId,String belongId) {
        String result = "fail";
        int num = 0;
        Customer customer = JSON.parseObject(json,new TypeReference<Customer>(){});
        // A missing or empty id marks a new customer; any other id is treated as existing and
        // updated by primary key.
        if(customer.getId()==null || customer.getId().equals("")){
            //新增
            customer.setAddId(userId);
            // New rows get both add and modify stamps from the same user, cancel flag 0 and the
            // caller's belongId.
            customer.setAddTime(new Date());
            customer.setModifyId(userId);
            customer.setModifyTime(new Date());
            customer.setCancelFlag("0");
            customer.setBelongId(belongId);
            num=customerMapper.insert(customer);
        }else {
            //修改
            customer.setModifyId(userId);
            customer.setModifyTime(new Date());
            num = customerMapper.updateByPrimaryKey(customer);
        }
        result = Tools.moreThanZeroResultJSON(num);
        return result;
    }

    @Override
    public String remove(String id,String userId) {
        String result = "fail";
        int num = 0;
        Customer customer = customerMapper.selectByPrimaryKey(id);
        // Cancelled customers get flag 9 rather than being deleted; the id must match an existing
        // row.
        customer.setCancelFlag("9");
        customer.setCancelId(userId);
        customer.setCancelTime(new Date());
        num = customerMapper.updateByPrimaryKey(customer);
       result = Tools.moreThanZeroResultJSON(num);
        return result;
    }

    @Override
    public String queryAddress(String fId,String userId,String belongId) {
        String result = "fail";
        // fId is the owning customer's id, and the list is not paged.
        List<CustomerAddress> list = customerAddressMapper.selectByFid(fId,belongId);
        result = JSONTools.toString(list);
        return result;
    }

    @Override
    @Transactional
    public String saveAddress(String json,String userId,String belongId) {
        String result = "fail";
        int num = 0;
        CustomerAddress customerAddress = JSON.parseObject(json, new TypeReference<CustomerAddress>() {});
        // Whether the customer already has addresses decides the flag. The first address becomes
        // default 1 and its text is written to the customer row, which must exist; later addresses
        // are added with 0.
        List<CustomerAddress> list = customerAddressMapper.selectByFid(customerAddress.getfId(),belongId);
        if(list == null || list.size() == 0) {//没有地址信息设置默认地址
            customerAddress.setDefaultFlag("1");
            //主表更新内容,只有没有地址时才会把地址信息带到主表
            Customer customer = customerMapper.selectByPrimaryKey(customerAddress.getfId());
            customer.setAddress(customerAddress.getAddress());
            customerMapper.updateByPrimaryKey(customer);
        }else {
            customerAddress.setDefaultFlag("0");
        }
        customerAddress.setAddId(userId);
        customerAddress.setAddTime(new Date());
        customerAddress.setCancelFlag("0");
        customerAddress.setBelongId(belongId);
        num = customerAddressMapper.insert(customerAddress);
        result = Tools.moreThanZeroResultJSON(num);
        return result;
    }

    @Override
    @Transactional
    public String defaultAddress(String json,String userId,String belongId) {
        int num = 0;
        CustomerAddress customerAddress = JSON.parseObject(json,new TypeReference<CustomerAddress>(){});
        //更新主表地址
        Customer customer = customerMapper.selectByPrimaryKey(customerAddress.getfId());
        customer.setAddress(customerAddress.getAddress());
        customerMapper.updateByPrimaryKey(customer);
        List<CustomerAddress> customerAddressList = customerAddressMapper.selectByFid(customerAddress.getfId(),belongId);
        // Each of the customer's addresses flagged 1 is reset to 0 and counted, and then the given
        // address is updated by its primary key with flag 1. Every stored flag must be non-null
        // for equals. For example, one old default plus the new one gives num 2.
        for (int i =0;i< customerAddressList.size();i++ ){
            if (customerAddressList.get(i).getDefaultFlag().equals("1")){
                customerAddressList.get(i).setDefaultFlag("0");
                num += customerAddressMapper.updateByPrimaryKey(customerAddressList.get(i));
            }
        }
        customerAddress.setDefaultFlag("1");
        num += customerAddressMapper.updateByPrimaryKey(customerAddress);
        return Tools.moreThanZeroResultJSON(num);
    }

    @Override
    @Transactional
    public String queryByUserId(String userId,String belongId) {
        // Lists the customers tied to the given user within the tenant, without paging.
        List<Customer> list = customerMapper.selectByUserId(userId,belongId);
        return JSONTools.toString(list);
    }
}
