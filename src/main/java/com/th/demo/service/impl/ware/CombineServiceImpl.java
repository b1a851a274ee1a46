/*
 * Merges several store rows into one. The submitted stores must all match the first one on
 * material name, customer name, standard, model and add time, and their counts and weights are
 * summed. On layered stacks the layers above the merged block are then shifted down. One new store
 * with the totals is inserted at the lowest submitted layer, and each source store gets a
 * CombineRecord and cancel flag "8". Every check runs before the first write, so a rejected merge
 * returns an error message and changes nothing.
 */
package com.th.demo.service.impl.ware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.th.demo.mapping.maint.StackMapper;
import com.th.demo.mapping.ware.CombineRecordMapper;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.maint.Stack;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.ware.CombineRecord;
import com.th.demo.model.ware.Store;
import com.th.demo.service.ware.CombineService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CombineService")
public class CombineServiceImpl implements CombineService {

    @Autowired
    public StoreMapper storeMapper;

    @Autowired
    public StackMapper stackMapper;

    @Autowired
    public CombineRecordMapper combineRecordMapper;

    @Transactional
    @Override
    public String combine(String json, String userId, String belongId) {
        int num = 0;
        String result = "fail";
        Double d_combineCount = 0d;
        Double d_combineWeight = 0d;
        // The JSON must hold at least one store, since get(0) throws on an empty list. The first
        // store's material name, customer name, standard and model must be non-null, because
        // equals is called on them.
        List<Store> listStore = JSON.parseObject(json,new TypeReference<List<Store>>(){}, new Feature[0]);
        int combineCount = listStore.size();
        Store store = listStore.get(0);
        String materialName = listStore.get(0).getMaterial().getName();
        String customerName = listStore.get(0).getCustomer().getName();
        String standard = listStore.get(0).getMaterial().getStandard();
        String model = listStore.get(0).getModel();
        Date addTime = listStore.get(0).getAddTime();

        // Index 0 is compared with itself, so a single store passes. Totals add up across all
        // stores: counts 2, 3 and 5 give a combined count of 10.
        for (int i = 0; i < listStore.size(); i++) {
            if (!materialName.equals(listStore.get(i).getMaterial().getName())) {
                return JSONTools.toString(ResponseCodeMsg.CODE_EX,"物料不一致，不允许合并");
            }
            if (!customerName.equals(listStore.get(i).getCustomer().getName())) {
                return JSONTools.toString(ResponseCodeMsg.CODE_EX,"客户不一致，不允许合并");
            }
            if (!standard.equals(listStore.get(i).getMaterial().getStandard())) {
                return JSONTools.toString(ResponseCodeMsg.CODE_EX,"钢种不一致，不允许合并");
            }
            if (!model.equals(listStore.get(i).getModel())) {
                return JSONTools.toString(ResponseCodeMsg.CODE_EX,"规格不一致，不允许合并");
            }
            // Objects.equals treats two null add times as equal, unlike the equals calls above.
            if (!Objects.equals(addTime, listStore.get(i).getAddTime())) {
                return JSONTools.toString(ResponseCodeMsg.CODE_EX,"入库时间不一致，不允许合并");
            }
            // Count and weight are unboxed here, so a null value throws before anything is
            // written.
            d_combineCount = d_combineCount + listStore.get(i).getCount();
            d_combineWeight = d_combineWeight + listStore.get(i).getWeight();
        }

        // After sorting, index 0 is read as the lowest layer and the last index as the highest.
        // getStore also takes its layer from index 0 of the sorted list.
        Collections.sort(listStore);
        // The stack's current top layer comes back as a string; a null or non-numeric value makes
        // parseInt throw.
        int currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(store.getStack().getId(), belongId));//当前垛位最大层数
        int min = listStore.get(0).getLayer();//最小层数
        int max = listStore.get(listStore.size() - 1).getLayer();//最大层数
        Stack stack = store.getStack();

        //垛位处理方法，三种类型处理，下移层数固定为-(combineCount-1)
        if (stack.getIsLayer().equals("0")) {
            // For non-layered stacks ("0"), the first store as submitted (taken before sorting) is
            // given layer 0.
            store.setLayer(0);
        } else if (stack.getIsLayer().equals("1")) {
            // Only layers above the merged block move: from max + 1 up to currentLayer, by
            // -(combineCount - 1). Example: stores at layers 2, 3 and 4 on a stack whose top is 6
            // give range 5..6 and step -2, and the combined store keeps layer 2.
            storeMapper.updateForUpDownByStep(store.getWare().getId(),store.getStack().getId(),userId,belongId,max + 1,currentLayer,-1 * (combineCount-1));
        } else if (stack.getIsLayer().equals("2")) {

        }

        Store combineStore = getStore(listStore.get(0), d_combineCount, d_combineWeight);
        int combineLayer = combineStore.getLayer();
        // Only this insert is counted in num, so the result reflects whether the merged row was
        // written, not the per-source updates.
        num += storeMapper.insert(combineStore);

        for (int i = 0; i < listStore.size(); i++) {
            Store storeTemp = listStore.get(i);
            // Records are built after the insert so that combineStore.getId() is read once the
            // mapper has run.
            CombineRecord combineRecord = getCombineRecord(storeTemp, d_combineCount, d_combineWeight, combineLayer, combineStore.getId(), userId);
            combineRecordMapper.insert(combineRecord);
            // Each source row is written in full from the submitted object, so any other field the
            // client sent is stored along with flag "8".
            storeTemp.setCancelFlag("8");//作废标识
            storeMapper.updateByPrimaryKey(storeTemp);
        }

        result = Tools.moreThanZeroResultJSON(num);

        return result;
    }

    /**
     * Builds the merged row. Location, material, customer and descriptive fields come from the
     * given store, and count and weight come from the totals. Add time is now, and cancel and out
     * flags are "0". Called from combine, the copied layer is the lowest submitted one.
     */
    private Store getStore(Store store, Double combineCount, Double combineWeight) {
        Store combineStore = new Store();
        combineStore.setWare(store.getWare());
        combineStore.setStack(store.getStack());
        combineStore.setLayer(store.getLayer());
        combineStore.setMaterial(store.getMaterial());
        combineStore.setModel(store.getModel());
        combineStore.setCustomer(store.getCustomer());
        combineStore.setCount(combineCount);
        combineStore.setWeight(combineWeight);
        combineStore.setRemark(store.getRemark());
        combineStore.setBelongId(store.getBelongId());
        combineStore.setPlateNo(store.getPlateNo());
        combineStore.setAddId(store.getAddId());
        combineStore.setAddTime(new Date());
        combineStore.setInId(store.getInId());
        combineStore.setCancelFlag("0");//正常标识
        combineStore.setOutFlag("0");//未出库
        combineStore.setReceiveAddress(store.getReceiveAddress());
        combineStore.setFkComponyId(store.getFkComponyId());
        combineStore.setRemark1(store.getRemark1());
        combineStore.setWgtDcnMtcCd(store.getWgtDcnMtcCd());
        combineStore.setEdgeTy(store.getEdgeTy());
        combineStore.setProductionPlace(store.getProductionPlace());
        combineStore.setOrdNo(store.getOrdNo());
        combineStore.setContractNo(store.getContractNo());
        combineStore.setCarNo(store.getCarNo());
        combineStore.setTallyPeople(store.getTallyPeople());
        return combineStore;
    }

    /**
     * Builds one audit row per source store. It pairs the store's original id, layer, count and
     * weight with the merged store's id, layer and totals; the add user is a SysUser built from
     * the given id only.
     */
    private CombineRecord getCombineRecord(Store store, Double combineCount, Double combineWeight, int combineLayer, String storeIdNew, String userId) {
        CombineRecord record = new CombineRecord();
        record.setWareName(store.getWare().getName());
        record.setStackName(store.getStack().getName());
        record.setOrignalLayerOne(store.getLayer());
        record.setCombineLayer(combineLayer);
        record.setMaterialName(store.getMaterial().getName());
        record.setStandard(store.getMaterial().getStandard());
        record.setModel(store.getModel());
        record.setCustomerName(store.getCustomer().getName());
        record.setOrignalCountOne(store.getCount());
        record.setOrignalWeightOne(store.getWeight());
        record.setCombineCount(combineCount);
        record.setCombineWeight(combineWeight);
        record.setRemark(store.getRemark());
        record.setBelongId(store.getBelongId());
        record.setPlateNo(store.getPlateNo());
        record.setAddUser(new SysUser(userId));
        record.setAddTime(new Date());
        record.setInId(store.getInId());
        record.setOrignalStoreIdOne(store.getId());
        record.setCombineStoreId(storeIdNew);
        record.setCancelFlag("0");//正常标识
        record.setWgtDcnMtcCd(store.getWgtDcnMtcCd());//磅单识别号
        record.setEdgeTy(store.getEdgeTy());//毛边
        record.setProductionPlace(store.getProductionPlace());//产地
        return record;
    }

}
