/*
 * Moves stored plates out of the warehouse and back in. out and outByDistribution group the chosen
 * plates by warehouse and stack. For each plate they insert an OutRecord and an AccountDetail,
 * link the Store row to that OutRecord and flag it out, and on layered stacks they then call
 * WareTools.compact with the layer count read beforehand; outByDistribution also flags the
 * Distribution out and splits its net weight across the plates. back reverses outs: it flags the
 * given OutRecords, re-inserts each plate onto a target stack, writes a negative OutRecord and
 * takes the plate off any Distribution it belonged to. getOutRecord and getAccountDetail build the
 * rows that both paths insert, and every write adds its row count to a total that
 * Tools.moreThanZeroResultJSON turns into the reply.
 */
package com.th.demo.service.impl.ware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.th.demo.mapping.finance.AccountDetailMapper;
import com.th.demo.mapping.maint.CustomerMapper;
import com.th.demo.mapping.maint.MaterialMapper;
import com.th.demo.mapping.maint.PriceMapper;
import com.th.demo.mapping.maint.StackMapper;
import com.th.demo.mapping.maint.WareMapper;
import com.th.demo.mapping.ware.ChangeRecordMapper;
import com.th.demo.mapping.ware.DistributionDetailMapper;
import com.th.demo.mapping.ware.DistributionMapper;
import com.th.demo.mapping.ware.InRecordMapper;
import com.th.demo.mapping.ware.OutRecordMapper;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.finance.AccountDetail;
import com.th.demo.model.maint.Price;
import com.th.demo.model.maint.Stack;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.ware.ChangeRecord;
import com.th.demo.model.ware.Distribution;
import com.th.demo.model.ware.OutRecord;
import com.th.demo.model.ware.Store;
import com.th.demo.model.ware.StoreOfWareStack;
import com.th.demo.service.ware.OutService;
import com.th.demo.tools.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as the Spring bean named OutService; every collaborator is a mapper injected through
 * field autowiring.
 */
@Service("OutService")
public class OutServiceImpl implements OutService {

    @Autowired
    public OutRecordMapper outRecordMapper;
    @Autowired
    public StoreMapper storeMapper;
    @Autowired
    public WareMapper wareMapper;
    @Autowired
    public StackMapper stackMapper;
    @Autowired
    public CustomerMapper customerMapper;
    @Autowired
    public MaterialMapper materialMapper;
    @Autowired
    public DistributionMapper distributionMapper;
    @Autowired
    public AccountDetailMapper accountDetailMapper;
    @Autowired
    public ChangeRecordMapper changeRecordMapper;
    @Autowired
    public PriceMapper priceMapper;
    @Autowired
    public InRecordMapper inRecordMapper;
    @Autowired
    public DistributionDetailMapper distributionDetailMapper;

    // 直接出库（不经配货车辆）：逐盘添加出库记录和账单，分层垛位其余板块下落
    @Transactional(rollbackFor = Exception.class)
    @Override
    public String out(String json,String userId,String belongId) throws Exception {
        String result = "fail";
        int num = 0;
        // The JSON is an array of Store objects; each must carry an id and a non-null weight,
        // because the weight is unboxed into sumWeight.
        List<Store> listOut = JSON.parseObject(json, new TypeReference<List<Store>>() {});

        List<String> listStoreId = new ArrayList<String>();
        // sumWeight is the total weight of all selected plates and is passed to getAccountDetail
        // as the base for apportioning net weight; because out passes suttle 0.0, it does not
        // change the bill here.
        Double sumWeight = 0.0;
        for (int i = 0; i < listOut.size(); i++) {
            listStoreId.add(listOut.get(i).getId());
            sumWeight += listOut.get(i).getWeight();
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("storeId", listStoreId);
        // Each returned ware/stack pair drives one pass of the loop below, and each pass handles
        // only the chosen plates of that ware and stack.
        List<StoreOfWareStack> listSows = storeMapper.selectWareStackByDistributionStore(map);//选择不同ware,stack id

        for (int m = 0; m < listSows.size(); m++) {
            Stack stack = stackMapper.selectByPrimaryKey(listSows.get(m).getStackId());

            // 选出当前堆对应的所有板块
            Map<String, Object> mapParam = new HashMap<String, Object>();
            mapParam.put("storeId", listStoreId);
            mapParam.put("wareId", listSows.get(m).getWareId());
            mapParam.put("stackId", listSows.get(m).getStackId());
            // The same id list is reused on every pass, and this query keeps only the plates that
            // lie in the current ware and stack.
            List<Store> listStore = storeMapper.selectByWareIdStackIdInStoreId(mapParam);
            if (listStore.size() == 0) {
                continue;
            }
            // Sorted by Store's natural ordering, so the records are written in that order and
            // compact receives the list in that order.
            Collections.sort(listStore);
            // Read before any plate in this pass is flagged out, so compact gets the value as
            // queried before these removals; the mapper's string must parse as an int.
            int currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(stack.getId(), belongId));

            for (int i = 0; i < listStore.size(); i++) {
                // 添加领料记录
                OutRecord outRecord = getOutRecord(listStore.get(i), "","1",userId);
                num += outRecordMapper.insert(outRecord);

                // 添加账单
                AccountDetail accountDetail = getAccountDetail(listStore.get(i), sumWeight, 0.0, userId, belongId);
                num += accountDetailMapper.insert(accountDetail);

                // 修改转储，领料id，下架标志
                listStore.get(i).setOutId(outRecord.getId());
                listStore.get(i).setOutFlag("1");//1表示已下架；0表示未下架
                num += storeMapper.updateByPrimaryKey(listStore.get(i));
            }
            // Only stacks flagged 1 are compacted here; plates left on stacks with any other flag
            // keep their layers.
            if (stack.getIsLayer().equals("1")) {
                // 分层：上方板块下落
                num += WareTools.compact(storeMapper, listStore, currentLayer, userId, belongId);
            }
        }
        // num sums the affected rows from every insert and update across all stacks; if no
        // ware/stack pair is found it stays 0.
        result = Tools.moreThanZeroResultJSON(num);
        return result;
    }

    /**
     * rollbackFor Exception makes any failure undo every flag, insert and distribution change made
     * for the whole batch.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public String back(String json, String to,String userId,String belongId) {
        String result = "fail";
        int num = 0;
        // json is an array of OutRecords to reverse, and to is the target Stack, which must carry
        // an id, isLayer and its ware.
        List<OutRecord> listOutRecord = JSON.parseObject(json, new TypeReference<List<OutRecord>>() {});

        Stack stack = JSON.parseObject(to, new TypeReference<Stack>() {});

        // Read once before the loop, so returned plates on a layered stack are placed relative to
        // this value even though new rows are inserted during the loop.
        int currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(stack.getId(), belongId));

        String noUserParam = "a";
        // isLayer 0 puts every returned plate at layer 0; any other value stacks the plates above
        // currentLayer in list order.
        if (stack.getIsLayer().equals("0")) {
            for (int i = 0; i < listOutRecord.size(); i++) {
                // The original out record is flagged as returned and saved as it was received in
                // the JSON.
                listOutRecord.get(i).setBackFlag("1");
                num += outRecordMapper.updateByPrimaryKey(listOutRecord.get(i));

                // 转储出库记录（重量及件数为负数）
                Store store = storeMapper.selectByOutId(listOutRecord.get(i).getId(),noUserParam,userId,belongId);
                // Captured before the plate is reset and re-inserted, so the distribution detail
                // is deleted by the id the plate had when it left.
                String storeId = store.getId();
                storeMapper.updateByOutId(listOutRecord.get(i).getId(),noUserParam,userId,belongId);

                // 刷新出库
                store.setOutFlag("0");
                store.setOutId("");
                // A non-layered target stack keeps every returned plate at layer 0.
                store.setLayer(0);
                store.setLockFlag("0");
                store.setStack(stack);
                store.setWare(stack.getWare());
                // Record type 0 makes getOutRecord store a negative count and weight, and the
                // empty distribution id keeps the reversal off any dispatch note.
                OutRecord outRecord = getOutRecord(store, "","0",userId);

                num += outRecordMapper.insert(outRecord);
                // The plate comes back as a newly inserted row that carries the reset flags and
                // the target stack and ware.
                num += storeMapper.insert(store);

                // 发运关联修改（直接出库没有发运单）
                Distribution distribution = distributionMapper.selectByPrimaryKey(listOutRecord.get(i).getDistributionId());
                if (distribution != null) {
                    distribution.setSumWeight(distribution.getSumWeight()-store.getWeight());
                    distribution.setSumCount(distribution.getSumCount()-store.getCount());
                    num += distributionMapper.updateByPrimaryKey(distribution);
                    num += distributionDetailMapper.deleteByStoreAndDis(storeId, distribution.getId());
                }
            }
            result = Tools.moreThanZeroResultJSON(num);
        } else {
            // Same steps as the branch above; only the layer given to each returned plate differs.
            for (int i = 0; i < listOutRecord.size(); i++) {
                listOutRecord.get(i).setBackFlag("1");
                num += outRecordMapper.updateByPrimaryKey(listOutRecord.get(i));

                // 转储出库记录（重量及件数为负数）
                Store store = storeMapper.selectByOutId(listOutRecord.get(i).getId(),noUserParam,userId,belongId);
                String storeId = store.getId();
                storeMapper.updateByOutId(listOutRecord.get(i).getId(),noUserParam,userId,belongId);
                // 刷新出库
                store.setOutFlag("0");//未下架
                store.setOutId("");
                // With currentLayer 3, the first returned plate gets layer 4 and the second gets
                // layer 5.
                store.setLayer(currentLayer + i + 1);
                store.setLockFlag("0");//是否封列为0
                store.setStack(stack);
                store.setWare(stack.getWare());
                OutRecord outRecord = getOutRecord(store, "","0",userId);

                num += outRecordMapper.insert(outRecord);
                num += storeMapper.insert(store);

                // 发运关联修改（直接出库没有发运单）
                Distribution distribution = distributionMapper.selectByPrimaryKey(listOutRecord.get(i).getDistributionId());
                if (distribution != null) {
                    distribution.setSumWeight(distribution.getSumWeight()-store.getWeight());
                    distribution.setSumCount(distribution.getSumCount()-store.getCount());
                    num += distributionMapper.updateByPrimaryKey(distribution);
                    num += distributionDetailMapper.deleteByStoreAndDis(storeId, distribution.getId());
                }
            }
            result = Tools.moreThanZeroResultJSON(num);
        }
        return result;
    }

    // 根据出库发运单
    @Transactional(rollbackFor = Exception.class)
    @Override
    public String outByDistribution(String json, String userId, String belongId) throws Exception {
        String result = "fail";
        int num = 0;
        // json is one Distribution whose listDetail entries each carry a Store with an id; the
        // note's sumWeight and suttle drive the bills.
        Distribution distribution = JSON.parseObject(json, new TypeReference<Distribution>() {});

        // The note is flagged out and saved first, inside the same transaction as the plate
        // writes.
        distribution.setOutFlag("1");
        num += distributionMapper.updateByPrimaryKey(distribution);

        List<String> listStoreId = new ArrayList<String>();
        for (int i = 0; i < distribution.getListDetail().size(); i++) {
            listStoreId.add(distribution.getListDetail().get(i).getStore().getId());
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("storeId", listStoreId);

        for (int i = 0; i < listStoreId.size(); i++) {
            System.out.println(listStoreId.get(i));
        }

        List<StoreOfWareStack> listSows = storeMapper.selectWareStackByDistributionStore(map);//选择不同ware,stack id

        for (int m = 0; m < listSows.size(); m++) {
            Stack stack = stackMapper.selectByPrimaryKey(listSows.get(m).getStackId());

            // 选出当前堆堆对应的所有板块
            Map<String, Object> mapParam = new HashMap<String, Object>();
            mapParam.put("storeId", listStoreId);//发运关联==storeId
            mapParam.put("wareId", listSows.get(m).getWareId());
            mapParam.put("stackId", listSows.get(m).getStackId());

            List<Store> listStore = storeMapper.selectByWareIdStackIdInStoreId(mapParam);

            // Flags 0 and 2 take plates out without touching layers; any other flag goes to the
            // compacting branch.
            if (stack.getIsLayer().equals("0") || stack.getIsLayer().equals("2")) {//非分层，多层堆

                for (int i = 0; i < listStore.size(); i++) {
                    // 添加领料记录
                    OutRecord outRecord = getOutRecord(listStore.get(i), distribution.getId(),"1",userId);
                    num += outRecordMapper.insert(outRecord);

                    // 添加账单
                    AccountDetail accountDetail = getAccountDetail(listStore.get(i),distribution.getSumWeight(), distribution.getSuttle(),userId,belongId);
                    num += accountDetailMapper.insert(accountDetail);

                    // 修改转储，领料id
                    listStore.get(i).setOutId(outRecord.getId());
                    // 修改下架标志

                    listStore.get(i).setOutFlag("1");//1表示已下架；0表示未下架
                    // 修改转储
                    num += storeMapper.updateByPrimaryKey(listStore.get(i));
                }
                // result is rebuilt after each stack from the running num, so the returned value
                // covers all stacks; if no stack is found it stays fail.
                result = Tools.moreThanZeroResultJSON(num);

            } else {
                // 分层
                //查询指定堆存的最大层数（层数最高层）
                Collections.sort(listStore);
                // Takes the stack id from the first sorted plate rather than from the loaded
                // stack, so the list must be non-empty here.
                int currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(listStore.get(0).getStack().getId(), belongId));

                int min = listStore.get(0).getLayer();
                int max = listStore.get(listStore.size() - 1).getLayer();

                for (int i = 0; i < listStore.size(); i++) {
                    // 添加领料记录
                    OutRecord outRecord = getOutRecord(listStore.get(i), distribution.getId(),"1",userId);
                    num += outRecordMapper.insert(outRecord);

                    // 添加账单
                    AccountDetail accountDetail = getAccountDetail(listStore.get(i),distribution.getSumWeight(), distribution.getSuttle(),userId,belongId);
                    num += accountDetailMapper.insert(accountDetail);

                    // 修改转储，领料id
                    listStore.get(i).setOutId(outRecord.getId());
                    // 修改下架标志
                    listStore.get(i).setOutFlag("1");
                    // 修改转储
                    num += storeMapper.updateByPrimaryKey(listStore.get(i));
                }
                // 上方板块下落
                num += WareTools.compact(storeMapper, listStore, currentLayer, userId, belongId);
                result = Tools.moreThanZeroResultJSON(num);
            }
        }
        return result;
    }

    /**
     * Loads the note by id, replaces its truck number and saves it; the distribution must exist,
     * and the reply is built from the row count of that single update.
     */
    @Override
    public String changeCarNo(String distId, String carNo, String userId,String belongId) {
        String result = "fail";
        int num = 0;
        Distribution distribution = distributionMapper.selectByPrimaryKey(distId);
        distribution.setTruckNo(carNo);
        num = distributionMapper.updateByPrimaryKey(distribution);

        result = Tools.moreThanZeroResultJSON(num);
        return result;
    }

    /**
     * Builds an unsaved out bill for one plate. The storage fee is the storage unit price times
     * the plate weight; the weighing fee is the weighing unit price times the plate's share of
     * suttle. Example: a storage price of 2 and a weight of 20 give 40; a suttle of 30 and a
     * sumWeight of 60 give a net weight of 10, and a weighing price of 1.5 gives 15, for a total
     * of 55.
     */
    private AccountDetail getAccountDetail(Store store,Double sumWeight, Double suttle,String userId,String belongId) throws Exception {
        int changeTime = 0;
        int changeTimeForPrice = 0;
        Double plateSuttle = 0.0;
        Double storagePrice  = 0.0;
        Double weightPrice  = 0.0;

        // 统计变更次数
        List<ChangeRecord> list = changeRecordMapper.selectByPlateNoForAccount(store.getPlateNo(),belongId);

        if (list != null && list.size() != 0) {//存在变更记录
            changeTime = list.size();
            changeTimeForPrice = 1;
        } else {
            changeTime = 0;
            changeTimeForPrice = 0;
        }

        AccountDetail accountDetail = new AccountDetail();
        accountDetail.setChangeTime(changeTime);
        accountDetail.setRecordType("出库");
        accountDetail.setPlateNo(store.getPlateNo());
        // The store's ware, stack, material and customer are dereferenced, so each must be
        // populated.
        accountDetail.setWareName(store.getWare().getName());
        accountDetail.setStackName(store.getStack().getName());
        accountDetail.setLayer(store.getLayer());
        accountDetail.setMaterialName(store.getMaterial().getName());
        accountDetail.setStandard(store.getMaterial().getStandard());
        accountDetail.setModel(store.getModel());
        accountDetail.setCustomerName(store.getCustomer().getName());
        accountDetail.setCount(store.getCount());
        accountDetail.setWeight(store.getWeight());
        accountDetail.setReceiveAddress(store.getReceiveAddress());
        accountDetail.setAccountFlag("0");//0未结算；1已结算
        accountDetail.setAddUser(new SysUser(userId));
        accountDetail.setAddTime(new Date());
        accountDetail.setCancelFlag("0");
        accountDetail.setBelongId(belongId);

        // 客户价格：仓储费按重量，过磅费按分摊净重
        Price price = priceMapper.selectByMaterialChangeTime(store.getCustomer().getId(), belongId);
        if (price != null) {
            storagePrice = price.getStoragePrice() * store.getWeight();
        }
        // A suttle of exactly 0.0, as out passes, skips the apportioning and its division.
        if (suttle == 0.0) {
            plateSuttle = 0.0;
            weightPrice = 0.0;
        } else {
            plateSuttle = suttle / sumWeight * store.getWeight();
            weightPrice = price == null ? 0.0 : price.getWeightPrice() * plateSuttle;
        }
        accountDetail.setSuttle(plateSuttle);
        accountDetail.setStoragePrice(storagePrice);
        accountDetail.setWeightPrice(weightPrice);
        accountDetail.setReducePrice(0.0);
        // The total is the storage fee plus the weighing fee, and the reductions start at zero.
        accountDetail.setTotalPrice(storagePrice + weightPrice);
        accountDetail.setReduceUnitPrice(0.0);

        return accountDetail;
    }

    /**
     * Copies the plate's location, material, customer and tracking fields into a new unsaved
     * OutRecord; recordType 1 marks an out and 0 a return. For example, a type 0 record for a
     * plate with count 2 and weight 5.5 stores -2 and -5.5.
     */
    private OutRecord getOutRecord(Store store,String distributionId,String recordType, String userId) {
        OutRecord outRecord = new OutRecord();
        outRecord.setWareName(store.getWare().getName());
        outRecord.setStackName(store.getStack().getName());
        outRecord.setLayer(store.getLayer());
        outRecord.setMaterialName(store.getMaterial().getName());
        outRecord.setStandard(store.getMaterial().getStandard());
        outRecord.setModel(store.getModel());
        outRecord.setCustomerName(store.getCustomer().getName());
        // 退回记录的件数、重量记为负数
        if (recordType.equals("0")) {
            outRecord.setCount(-1.0 * store.getCount());
            outRecord.setWeight(-1.0 * store.getWeight());
        } else {
            outRecord.setCount(store.getCount());
            outRecord.setWeight(store.getWeight());
        }
        outRecord.setRemark(store.getRemark());
        // belongId is taken from the store itself, not from the caller.
        outRecord.setBelongId(store.getBelongId());
        outRecord.setPlateNo(store.getPlateNo());
        outRecord.setAddUser(new SysUser(userId));
        outRecord.setAddTime(new Date());
        outRecord.setInId(store.getInId());

        outRecord.setRecordType(recordType);
        outRecord.setReceiveAddress(store.getReceiveAddress());
        outRecord.setDistributionId(distributionId);
        outRecord.setCancelFlag("0");
        outRecord.setWgtDcnMtcCd(store.getWgtDcnMtcCd());
        outRecord.setEdgeTy(store.getEdgeTy());
        outRecord.setProductionPlace(store.getProductionPlace());
        outRecord.setRemark1(store.getRemark1());

        //入库板块详情
        inRecordMapper.selectByPrimaryKey(store.getInId());

        return outRecord;
    }
}
