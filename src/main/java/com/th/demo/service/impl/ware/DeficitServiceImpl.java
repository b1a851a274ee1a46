/*
 * Records weight loss on stored items and reverses it. deficit marks each submitted store with
 * cancel flag "5" and writes a positive type "1" record that is not yet found back; on stacks with
 * isLayer "1" it then has WareTools.compact let the boards above drop. cancel re-inserts each lost
 * store onto a chosen stack above a start layer, marks the original record found back, and writes
 * a negative type "0" record. getDeficitRecord builds both kinds.
 */
package com.th.demo.service.impl.ware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.th.demo.mapping.ware.DeficitRecordMapper;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.maint.Stack;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.ware.DeficitRecord;
import com.th.demo.model.ware.Store;
import com.th.demo.service.ware.DeficitService;
import com.th.demo.tools.Tools;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("DeficitService")
public class DeficitServiceImpl implements DeficitService {

    @Autowired
    public DeficitRecordMapper deficitRecordMapper;

    @Autowired
    public StoreMapper storeMapper;

    @Transactional
    @Override
    public String deficit(String json, String reason, String userId, String belongId) {
        int num = 0;
        String recordType = "1";//亏吨
        String backFlag = "0";//未找回状态
        List<Store> listStore = JSON.parseObject(json, new TypeReference<List<Store>>(){}, new Feature[0]);
        // Sorting first fixes the order of the updates and of the list handed to
        // WareTools.compact.
        Collections.sort(listStore);
        for (int i = 0; i < listStore.size(); i++) {
            // The submitted store object is written in full, so the row takes every field the
            // client sent along with flag "5".
            listStore.get(i).setCancelFlag("5");
            num += storeMapper.updateByPrimaryKey(listStore.get(i));

            DeficitRecord record = getDeficitRecord(listStore.get(i), reason, recordType, backFlag, userId, belongId);
            num += deficitRecordMapper.insert(record);
        }

        // Only the first store's stack decides whether compaction runs. An empty list throws here,
        // after the loop has written nothing.
        if (listStore.get(0).getStack().getIsLayer().equals("1")) {//分层货位，上方板块下落
            int currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(listStore.get(0).getStack().getId(), belongId));//当前垛位最大层数
            num += WareTools.compact(storeMapper, listStore, currentLayer, userId, belongId);
        }

        return Tools.moreThanZeroResultJSON(num);
    }

    /**
     * rollbackFor = Exception.class rolls back on checked exceptions too, not only runtime ones.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public String cancel(String json,String reason, String toStack, int layer, String userId, String belongId) {
        int num = 0;
        int currentLayer = 0;
        String recordType = "0";//找回状态
        String backFlag = "1";//已找回状态
        List<DeficitRecord> list = JSON.parseObject(json, new TypeReference<List<DeficitRecord>>(){}, new Feature[0]);
        Stack stack = JSON.parseObject(toStack,new TypeReference<Stack>(){},new Feature[0]);
        // Chooses the layer just below the first returned store. isLayer "1" uses the stack's top
        // from the database, "2" uses layer - 1 so the first store lands on the caller's layer,
        // and any other value uses -1.
        if(stack.getIsLayer().equals("1"))
            currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(stack.getId(), belongId));//当前垛位最大层数
        else if(stack.getIsLayer().equals("2")){
            currentLayer = layer - 1;
        }else
            currentLayer = -1;
        for (int i = 0; i < list.size(); i++) {
            // Each store is re-read by id, so the database values rather than client data are
            // re-inserted.
            Store store = storeMapper.selectByPrimaryKey(list.get(i).getStoreId());
            store.setCancelFlag("0");
            // Stores go one per layer above the start. With isLayer "1" and a top of 5, two
            // records go to layers 6 and 7; with isLayer "2" and layer 3, they go to 3 and 4.
            // isLayer "0" always gives 0.
            store.setLayer(stack.getIsLayer().equals("0") ? 0 : currentLayer + 1 + i);//新表放在大号层之上，一块；通用货位层次为0
            store.setStack(stack);
            store.setWare(stack.getWare());
            store.setAddId(userId);
            // A null remark is treated as empty, so the new remark becomes ";" followed by the
            // reason.
            store.setRemark((store.getRemark() == null ? "" : store.getRemark()) + ";"+ reason);
            num += storeMapper.insert(store);

            list.get(i).setBackFlag(backFlag);
            num += deficitRecordMapper.updateByPrimaryKey(list.get(i));

            DeficitRecord record = getDeficitRecord(store, reason, recordType, backFlag, userId, belongId);
            num += deficitRecordMapper.insert(record);
        }
        return Tools.moreThanZeroResultJSON(num);
    }

    private DeficitRecord getDeficitRecord(Store store, String reason, String recordType, String backFlag, String userId, String belongId) {
        DeficitRecord record = new DeficitRecord();
        record.setWareName(store.getWare().getName());
        record.setStackName(store.getStack().getName());
        record.setLayer(store.getLayer());
        record.setMaterialName(store.getMaterial().getName());
        record.setStandard(store.getMaterial().getStandard());
        record.setModel(store.getModel());
        record.setCustomerName(store.getCustomer().getName());
        if (recordType.equals("0")) {
            // Type "0" negates: count 3 and weight 2.5 become -3 and -2.5, so a loss and its
            // return sum to zero.
            record.setCount(-1d * store.getCount());
            record.setWeight(-1d * store.getWeight());
        } else {
            record.setCount(store.getCount());
            record.setWeight(store.getWeight());
        }
        record.setReceiveAddress(store.getReceiveAddress());
        record.setRemark(store.getRemark());
        // belongId comes from the caller, not from the store.
        record.setBelongId(belongId);
        record.setPlateNo(store.getPlateNo());
        record.setAddUser(new SysUser(userId));
        record.setAddTime(new Date());
        record.setRecordType(recordType);
        record.setReason(reason);
        record.setStoreId(store.getId());
        record.setBackFlag(backFlag);
        record.setWgtDcnMtcCd(store.getWgtDcnMtcCd());
        record.setEdgeTy(store.getEdgeTy());
        record.setProductionPlace(store.getProductionPlace());
        return record;
    }
}
