/*
 * Splits one stored plate into a remainder and a split-off part. The original row is flagged
 * cancelled with code 7. The same Store object is then inserted twice, first with the remaining
 * count and weight and then with the split amounts, and a SplitRecord ties the three ids, layers
 * and amounts together. On a stack flagged 1 the split part goes one layer above the remainder and
 * the plates above are lifted by one; flag 0 puts both parts at layer 0, and flag 2 leaves both at
 * the original layer.
 */
package com.th.demo.service.impl.ware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.th.demo.mapping.maint.StackMapper;
import com.th.demo.mapping.ware.SplitRecordMapper;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.maint.Stack;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.ware.SplitRecord;
import com.th.demo.model.ware.Store;
import com.th.demo.service.ware.SplitService;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("SplitService")
public class SplitServiceImpl implements SplitService {

    @Autowired
    public SplitRecordMapper splitRecordMapper;
    @Autowired
    public StoreMapper storeMapper;
    @Autowired
    public StackMapper stackMapper;

    /**
     * Spring's default rollback applies: an unchecked exception undoes the cancel, both inserts
     * and the layer shifts.
     */
    @Transactional
    @Override
    public String split(String json, String splitCount, String splitWeight, String userId, String belongId) {
        String result = "fail";
        int num = 0;
        List<Store> listStore = JSON.parseObject(json, new TypeReference<List<Store>>() {
        });

        // Only the first element of the JSON array is split; it must carry an id, a stack with
        // isLayer, a ware, a material and a customer.
        Store store = listStore.get(0);

        // Read before any update, so it reflects the stack as it was before the split.
        int currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(store.getStack().getId(), belongId));

        Stack stack = store.getStack();

        // Both amounts must parse as numbers; a bad string throws before any write.
        Double d_splitCount = Double.parseDouble(splitCount);
        Double d_splitWeight = Double.parseDouble(splitWeight);
        Double d_orginalCount = store.getCount();
        Double d_orginalWeight = store.getWeight();

        // Example: a count of 10 and a weight of 25, split as 4 and 10, leave a remainder of 6 and
        // 15.
        Double d_remainCount = d_orginalCount - d_splitCount;
        Double d_remainWeight = d_orginalWeight - d_splitWeight;

        int orignalLayer = 0;
        int splitLayer = 0;
        int remainLayer = 0;

        String orginalStoreId = "";
        String splitStoreId = "";
        String remainStoreId = "";

        // 先删除原1号板块
        store.setCancelFlag("7");
        // The original row is saved with cancel flag 7 before the object is reused, so that row
        // keeps its original count and weight.
        num += storeMapper.updateByPrimaryKey(store);

        // 保存原来板块的ID
        orginalStoreId = store.getId();
        // The original id and layer are captured now because the same object is rewritten and
        // inserted twice below.
        orignalLayer = store.getLayer();


        // Only flag 0 changes the remainder's layer; with flags 1 and 2 the remainder stays at the
        // original layer.
        if (stack.getIsLayer().equals("0")) {
            store.setLayer(0);
        } else if (stack.getIsLayer().equals("1") || stack.getIsLayer().equals("2")) {
        }


        // 插入3号板块（余料）
        store.setCancelFlag("0");
        // 未下架
        store.setOutFlag("0");
        store.setCount(d_remainCount);
        store.setWeight(d_remainWeight);
        store.setModifyId(userId);
        store.setModifyTime(new Date());
        num += storeMapper.insert(store);

        // Read right after the insert, so it captures the id the object holds for the remainder
        // row before the second insert.
        remainStoreId = store.getId();
        remainLayer = store.getLayer();

        // 层数变更，拆分板块置于余料上一层，其上板块依次上移
        if (stack.getIsLayer().equals("0")) {
            store.setLayer(0);
        } else if (stack.getIsLayer().equals("1")) {


            // Each plate that selectForUpDown returns for the range from one above the remainder's
            // layer to currentLayer is lifted by one; for example, with the remainder at 3 and
            // currentLayer 5, plates at 4 and 5 move to 5 and 6, and the split part takes layer 4.
            List<Store> listUp = storeMapper.selectForUpDown(store.getWare().getId(), store.getStack().getId(), userId,
                    belongId, store.getLayer() + 1, currentLayer);
            for (int i = 0; i < listUp.size(); i++) {
                listUp.get(i).setLayer(listUp.get(i).getLayer() + 1);
                num += storeMapper.updateByPrimaryKey(listUp.get(i));
            }
            store.setLayer(store.getLayer() + 1);
        } else if (stack.getIsLayer().equals("2")) {
        }

        // 插入拆分板块
        store.setCancelFlag("0");
        // 未下架
        store.setOutFlag("0");
        // The object is the same one, so every field not set here carries over from the remainder
        // row.
        store.setCount(d_splitCount);
        store.setWeight(d_splitWeight);
        store.setModifyId(userId);
        store.setModifyTime(new Date());
        num += storeMapper.insert(store);

        splitStoreId = store.getId();
        splitLayer = store.getLayer();


        // 添加分结记录
        SplitRecord splitRecordSplit = getSplitRecord(store, d_orginalCount, d_orginalWeight, d_splitCount, d_splitWeight,
                d_remainCount, d_remainWeight, orginalStoreId, splitStoreId, remainStoreId, orignalLayer, splitLayer, remainLayer,
                userId);

        splitRecordMapper.insert(splitRecordSplit);

        result = Tools.moreThanZeroResultJSON(num);
        return result;
    }

    /**
     * Assembles an unsaved SplitRecord from the plate's descriptive fields plus the amounts, ids
     * and layers passed in; the store's ware, stack, material and customer must be non-null.
     */
    private SplitRecord getSplitRecord(Store store, Double orginalCount, Double orginalWeight, Double splitCount, Double splitWeight,
                                       Double remainCount, Double remainWeight, String orginalStoreId, String splitStoreId, String remainStoreId,
                                       int orignalLayer, int splitLayer, int remainLayer, String userId) {
        SplitRecord record = new SplitRecord();

        // 基本信息
        record.setWareName(store.getWare().getName());
        record.setStackName(store.getStack().getName());

        // 层数
        record.setOrignalLayer(orignalLayer);
        record.setSplitLayer(splitLayer);
        record.setRemainLayer(remainLayer);

        // 材料信息
        record.setMaterialName(store.getMaterial().getName());
        record.setStandard(store.getMaterial().getStandard());
        record.setModel(store.getModel());

        // 客户信息
        record.setCustomerName(store.getCustomer().getName());
        // 原始件数，重量
        record.setOrignalCount(orginalCount);
        record.setOrignalWeight(orginalWeight);

        // 分结件数，重量
        record.setSplitCount(splitCount);
        record.setSplitWeight(splitWeight);
        // 剩余件数，重量
        record.setRemainCount(remainCount);
        record.setRemainWeight(remainWeight);
        record.setRemark(store.getRemark());
        // 公共信息
        record.setBelongId(store.getBelongId());
        record.setPlateNo(store.getPlateNo());
        record.setAddUser(new SysUser(userId));
        record.setAddTime(new Date());
        record.setInId(store.getInId());
        // 原始、分结、剩余板块id
        record.setOrignalStoreId(orginalStoreId);
        record.setSplitStoreId(splitStoreId);
        record.setRemainStoreId(remainStoreId);
        record.setReceiveAddress(store.getReceiveAddress());
        record.setCancelFlag("0");
        record.setWgtDcnMtcCd(store.getWgtDcnMtcCd());
        record.setEdgeTy(store.getEdgeTy());
        record.setProductionPlace(store.getProductionPlace());

        return record;
    }
}
