/*
 * Loads stores onto trucks and unloads them, using the lock flag on store rows ("1" locked, "0"
 * free) as shared state. save inserts or updates the truck's distribution, then
 * lockAndInsertDetail locks each free store, adds a detail and a positive type "1" record, and
 * adds to the truck totals. cancel unlocks the given stores, voids their details with flag "9",
 * writes negative type "0" records and subtracts from the totals. When the store count equals the
 * detail count, it also marks the truck with out flag "2".
 */
package com.th.demo.service.impl.ware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.th.demo.mapping.ware.DistributionDetailMapper;
import com.th.demo.mapping.ware.DistributionMapper;
import com.th.demo.mapping.ware.DistributionRecordMapper;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.ware.Distribution;
import com.th.demo.model.ware.DistributionDetail;
import com.th.demo.model.ware.DistributionRecord;
import com.th.demo.model.ware.Store;
import com.th.demo.service.ware.DistributionService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("DistributionService")
public class DistributionServiceImpl implements DistributionService {

    @Autowired
    public DistributionMapper distributionMapper;

    @Autowired
    public DistributionDetailMapper distributionDetailMapper;

    @Autowired
    public DistributionRecordMapper distributionRecordMapper;

    @Autowired
    public StoreMapper storeMapper;


    @Override
    public String queryWaitTrucks(String userId, String belongId) {
        String result = "fail";
        List<Distribution> list = distributionMapper.selectWaitTrucks(userId, belongId);
        result = JSONTools.toString(list);
        return result;
    }

    @Transactional
    @Override
    public String save(String json, String jsonList, String userId, String belongId) {
        int num = 0;

        Distribution distribution = JSON.parseObject(json, new TypeReference<Distribution>() {
        }, new Feature[0]);
        List<Store> list = JSON.parseObject(jsonList, new TypeReference<List<Store>>(){},new Feature[0]);

        // Whether the truck number already exists within belongId decides between insert and
        // update.
        Distribution isExist = distributionMapper.selectByTruckNo(distribution.getTruckNo(), belongId);
        if (isExist == null) {
            //新建配送
            distribution.setAddId(userId);
            distribution.setAddTime(new Date());
            distribution.setOutFlag("0");
            distribution.setBelongId(belongId);
            num += distributionMapper.insert(distribution);

            // lockAndInsertDetail fetches the distribution again by truck number rather than using
            // this object.
            num += lockAndInsertDetail(list, distribution, userId, belongId);
        } else {
            //修改配送
            distribution.setModifyId(userId);
            distribution.setModifyTime(new Date());
            // The row is updated from the client object, including its id and totals.
            num += distributionMapper.updateByPrimaryKey(distribution);
            num += lockAndInsertDetail(list, distribution, userId, belongId);
        }
        return Tools.moreThanZeroResultJSON(num);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public String cancel(String json, String jsonList, String userId, String belongId) {
        int num = 0;
        Distribution distribution = JSON.parseObject(json, new TypeReference<Distribution>() {
        }, new Feature[0]);
        List<Store> list = JSON.parseObject(jsonList, new TypeReference<List<Store>>() {
        }, new Feature[0]);

        // Only sizes are compared: two details and two submitted stores mark the truck void,
        // before any ids are matched.
        if (distribution.getListDetail().size() == list.size()) {
            distribution.setOutFlag("2");
            num += distributionMapper.updateByPrimaryKey(distribution);//车号作废
        }

        for (int i = 0; i < list.size(); i++) {
            // Every submitted store is unlocked and written in full from the client object.
            list.get(i).setLockFlag("0");
            num += storeMapper.updateByPrimaryKey(list.get(i));//清除锁定
        }

        for (int i = 0; i < distribution.getListDetail().size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                // Details are matched to submitted stores by store id. Each match is voided,
                // logged and subtracted: a truck weighing 30 from stores of 10 and 20 drops to 20
                // when the 10 is cancelled.
                if (distribution.getListDetail().get(i).getStore().getId().equals(list.get(j).getId())) {
                    distribution.getListDetail().get(i).setCancelFlag("9");
                    distribution.getListDetail().get(i).setCancelId(userId);
                    distribution.getListDetail().get(i).setCancelTime(new Date());
                    num += distributionDetailMapper.updateByPrimaryKey(distribution.getListDetail().get(i));//清除明细

                    DistributionRecord record = getDistributionRecord(distribution, distribution.getListDetail().get(i).getStore(), "0", userId, belongId);
                    num += distributionRecordMapper.insert(record);
                    //扣减车辆总重量、总支数
                    distribution.setSumWeight(distribution.getSumWeight() - distribution.getListDetail().get(i).getStore().getWeight());
                    distribution.setSumCount(distribution.getSumCount() - distribution.getListDetail().get(i).getStore().getCount());
                }
            }
        }
        // The object is written again with the reduced totals; on a full cancel this write also
        // carries out flag "2".
        num += distributionMapper.updateByPrimaryKey(distribution);
        return Tools.moreThanZeroResultJSON(num);
    }

    /**
     * Uses the distribution as stored under the truck number, so its id and running totals come
     * from the database. It writes that distribution once after the loop; the returned count
     * covers only stores actually added plus that update.
     */
    public int lockAndInsertDetail(List<Store> list, Distribution distribution, String userId, String belongId) {
        int num = 0;
        Distribution storedDistribution = distributionMapper.selectByTruckNo(distribution.getTruckNo(), belongId);
        for (int i = 0; i < list.size(); i++) {
            Store store = storeMapper.selectByPrimaryKey(list.get(i).getId());
            // A null lock flag is defaulted to "0" so the equals check below does not see null.
            if (store.getLockFlag() == null || store.getLockFlag() == "") {
                store.setLockFlag("0");
            }
            // Stores already locked with "1" are skipped without error.
            if (!store.getLockFlag().equals("1") && storedDistribution.getId() != null && storedDistribution.getId() != "") {
                list.get(i).setLockFlag("1");
                num += storeMapper.updateByPrimaryKey(list.get(i));

                DistributionDetail detail = getDistributionDetail(storedDistribution, list.get(i), userId, belongId);
                num += distributionDetailMapper.insert(detail);

                DistributionRecord record = getDistributionRecord(storedDistribution, list.get(i), "1", userId, belongId);
                num += distributionRecordMapper.insert(record);
                //累计车辆总重量、总支数
                storedDistribution.setSumWeight(storedDistribution.getSumWeight() + store.getWeight());
                storedDistribution.setSumCount(storedDistribution.getSumCount() + store.getCount());
            }
        }
        num += distributionMapper.updateByPrimaryKey(storedDistribution);
        return num;
    }

    /**
     * Builds a detail linking the distribution id and the store, with cancel flag "0".
     */
    public DistributionDetail getDistributionDetail(Distribution distribution, Store store, String userId, String belongId) {
        DistributionDetail detail = new DistributionDetail();
        detail.setDistributionId(distribution.getId());
        detail.setStore(store);
        detail.setAddId(userId);
        detail.setAddTime(new Date());
        detail.setCancelFlag("0");
        detail.setBelongId(belongId);
        return detail;
    }

    public DistributionRecord getDistributionRecord(Distribution distribution, Store store, String recordType, String userId, String belongId) {
        DistributionRecord record = new DistributionRecord();
        record.setTruckNo(distribution.getTruckNo());
        record.setWareName(store.getWare().getName());
        record.setStackName(store.getStack().getName());
        record.setLayer(store.getLayer());
        record.setMaterialName(store.getMaterial().getName());
        record.setStandard(store.getMaterial().getStandard());
        record.setModel(store.getModel());
        record.setCustomerName(store.getCustomer().getName());
        // Type "0" negates count and weight, so a cancel record offsets the matching load record.
        if (recordType.equals("0")) {
            record.setCount(-1d * store.getCount());
            record.setWeight(-1d * store.getWeight());
        } else {
            record.setCount(store.getCount());
            record.setWeight(store.getWeight());
        }
        record.setReceiveAddress(store.getReceiveAddress());
        record.setRemark(store.getRemark());
        record.setBelongId(belongId);
        record.setPlateNo(store.getPlateNo());
        record.setAddUser(new SysUser(userId));
        record.setAddTime(new Date());
        record.setRecordType(recordType);
        return record;
    }

}
