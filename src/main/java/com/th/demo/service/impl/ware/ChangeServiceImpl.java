/*
 * Changes the customer, the receiving address, or both for a batch of stock items given as a JSON
 * list of Store objects, and logs one ChangeRecord per item. The customer name is resolved first;
 * if it is unknown the method returns an error before touching any item. All store updates and
 * record inserts run in one transaction, and their combined row count becomes the result.
 */
package com.th.demo.service.impl.ware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.th.demo.mapping.maint.CustomerMapper;
import com.th.demo.mapping.ware.ChangeRecordMapper;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.maint.Customer;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.ware.ChangeRecord;
import com.th.demo.model.ware.Store;
import com.th.demo.service.ware.ChangeService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ChangeService")
public class ChangeServiceImpl implements ChangeService {

    @Autowired
    public ChangeRecordMapper changeRecordMapper;

    @Autowired
    public StoreMapper storeMapper;

    @Autowired
    public CustomerMapper customerMapper;

    /**
     * 描述：变更货物的客户和/或收货地址，每盘写一条变更记录；参数为空的项不变更
     */
    @Transactional
    @Override
    public String changeCustomer(String json, String customer, String address, String userId, String belongId) {
        String result = "fail";
        int num = 0;
        // An empty JSON list skips the loop entirely and leaves num at 0.
        List<Store> listStore = JSON.parseObject(json, new TypeReference<List<Store>>(){}, new Feature[0]);
        Customer customerNew = null;
        if (customer != null && !customer.equals("")) {// 修改客户
            customerNew = customerMapper.selectByName(customer, belongId);
            if (customerNew == null) {
                // Failing before the loop means an unknown customer name changes nothing.
                return JSONTools.toString(ResponseCodeMsg.CODE_EX, "未找到名为\"" + customer + "\"的客户");
            }
        }
        for (int i = 0; i < listStore.size(); i++) {
            Store store = listStore.get(i);
            // The record is built before the store is modified, so it comes from the item's prior
            // state; the new values are added to it after the overwrites.
            ChangeRecord record = WareTools.getChangeRecord(store, userId, belongId);
            if (customerNew != null) {
                store.setCustomer(customerNew);
            }
            if (address != null && !address.equals("")) {// 修改收货地址
                store.setReceiveAddress(address);
            }
            // These values are read back from the store after the overwrites, so a field that was
            // not changed records its existing value. The store must carry a customer, or this
            // line throws.
            record.setCustomerNameNew(store.getCustomer().getName());
            record.setReceiveAddressNew(store.getReceiveAddress());
            // Each item adds its update count and its insert count, so three items that each touch
            // one row give num 6.
            num += storeMapper.updateByPrimaryKey(store);
            num += changeRecordMapper.insert(record);
        }
        result = Tools.moreThanZeroResultJSON(num);
        return result;
    }
}
