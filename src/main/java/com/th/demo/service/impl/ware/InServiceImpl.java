/*
 * Receives goods into stock and cancels received goods. Each plate becomes a Store row, plus an
 * InRecord ledger row built by getInRecord. in handles one plate. inImport turns spreadsheet-style
 * rows, keyed by Chinese column titles, into Store objects through objToStore, which also creates
 * missing stacks. It then rejects duplicate plate numbers and hands the rows to resortAndInsert,
 * which inserts them stack by stack through insert. back writes negative ledger rows, flags stock
 * as cancelled and, on layered stacks, lets WareTools.compact close the gaps. The three public
 * methods are transactional, and their early error returns mark the transaction rollback-only.
 */
package com.th.demo.service.impl.ware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.th.demo.mapping.maint.CustomerMapper;
import com.th.demo.mapping.maint.MaterialMapper;
import com.th.demo.mapping.maint.PriceMapper;
import com.th.demo.mapping.maint.ProdPriceMapper;
import com.th.demo.mapping.maint.StackMapper;
import com.th.demo.mapping.maint.WareMapper;
import com.th.demo.mapping.ware.InRecordMapper;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.maint.Customer;
import com.th.demo.model.maint.Material;
import com.th.demo.model.maint.Stack;
import com.th.demo.model.maint.Ware;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.ware.InRecord;
import com.th.demo.model.ware.Store;
import com.th.demo.service.ware.InService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 入库服务实现
 */
@Service("InService")
public class InServiceImpl implements InService {
    /**
     * Mappers are field-injected by Spring. Every database read and write in this class goes
     * through them.
     */
    @Autowired
    public InRecordMapper inRecordMapper;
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
    public ProdPriceMapper prodPriceMapper;
    @Autowired
    public PriceMapper priceMapper;

    /**
     * 单盘货物入库
     */
    @Override
    @Transactional
    public String in(String json, String userId, String belongId) {
        String result = "fail";
        // num holds only the last insert count, so the result reflects the Store insert alone.
        int num = 0;
        int currentLayer = 0;
        Store store = JSON.parseObject(json, new TypeReference<Store>() {
        }, new Feature[0]);
        //校验此盘是否在库中不存在，避免重复入库
        int effStoreCnt = storeMapper.selEffStore(store.getPlateNo());
        // A plate already counted by selEffStore stops the call before anything is written.
        if (effStoreCnt > 0) {
            return JSONTools.toString(ResponseCodeMsg.CODE_EX, "库存中已存在板号" + store.getPlateNo() + ",请勿重复入库");
        }
        //根据货位进行设定
        Stack stack = store.getStack();
        // On isLayer "1" the plate goes on top of the stack's highest layer, so a top of 3 gives
        // layer 4. On "2" the caller's layer is kept, because it is decremented here and
        // incremented again below. On any other value the layer becomes 0. parseInt throws if the
        // mapper returns a null or non-numeric string.
        if (stack.getIsLayer().equals("1")) {
            currentLayer = Integer.parseInt(storeMapper.selectLayerByStackId(stack.getId(), belongId));
        } else if (stack.getIsLayer().equals("2")) {
            currentLayer = store.getLayer() - 1;
        } else {
            //通用货位，层次为0
            currentLayer = -1;
        }
        store.setLayer(currentLayer + 1);
        store.setAddId(userId);
        store.setAddTime(new Date());
        store.setCancelFlag("0");
        store.setOutFlag("0");
        store.setLockFlag("0");
        store.setBelongId(belongId);
        // The record is inserted first, because the Store row takes its inId from the record's id
        // read right after the insert.
        InRecord inRecord = getInRecord(store, "1", userId);
        num = inRecordMapper.insert(inRecord);
        //存入inId
        store.setInId(inRecord.getId());
        num = storeMapper.insert(store);
        result = Tools.moreThanZeroResultJSON(num);
        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String inImport(String json, String userId, String belongId) throws Exception {
        String result = "fail";
        // Every row is resolved and checked for duplicate plates, both within the file and against
        // stock, before any record or store row is written. Stacks created while resolving rows
        // are rolled back when a later check fails.
        long startTime = System.currentTimeMillis();
        // Each element is one imported row. The keys are the column titles read in objToStore.
        List<JSONObject> listJO = JSON.parseObject(json, new TypeReference<List<JSONObject>>() {
        }, new Feature[0]);
        List<Store> listStore = objToStore(listJO, userId, belongId);
        // Holds the plate numbers seen so far. A plate appearing twice in the file fails on its
        // second occurrence, before any lookup against stock.
        List storeArray = new ArrayList();
        //校验此盘是否在库中不存在，避免重复入库
        for (int i = 0; i < listStore.size(); i++) {
            if (storeArray.contains(listStore.get(i).getPlateNo())) {
                // The method returns instead of throwing, so the rollback has to be requested
                // explicitly.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return JSONTools.toString(ResponseCodeMsg.CODE_EX, "导入数据板号" + listStore.get(i).getPlateNo() + "重复,请勿重复入库");
            } else {
                storeArray.add(listStore.get(i).getPlateNo());
                int effStoreCnt = storeMapper.selEffStore(listStore.get(i).getPlateNo());
                if (effStoreCnt > 0) {
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    return JSONTools.toString(ResponseCodeMsg.CODE_EX, "库存中已存在板号" + listStore.get(i).getPlateNo() + ",请勿重复入库");
                }
            }
        }
        //按货位分组排序后入库
        resortAndInsert(listStore, userId, belongId);
        // Reports success with a fixed count of 1. Insert failures surface as exceptions, and
        // rollbackFor turns them into a rollback.
        result = Tools.moreThanZeroResultJSON(1);
        long endTime = System.currentTimeMillis();  //程序结束记录时间
        float seconds = (endTime - startTime) / 1000F; // 花费秒数
        // Elapsed time is printed to standard output only. It is not part of the result.
        System.out.println(Float.toString(seconds) + " seconds.");
        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String back(String json, String userId, String belongId) {
        String result = "fail";
        int num = 0;
        // The stack type of the first entry decides for the whole list, and an empty list fails on
        // get(0). Only on an isLayer "1" stack do the plates above move down afterwards.
        List<Store> listStore = JSON.parseObject(json, new TypeReference<List<Store>>() {
        }, new Feature[0]);
        //根据货位进行判断
        Stack stack = stackMapper.selectByPrimaryKey(listStore.get(0).getStack().getId());
        Collections.sort(listStore);
        //取出当前最高层
        int currentLayer = Integer.parseInt(
                storeMapper.selectLayerByStackId(listStore.get(0).getStack().getId(), belongId));

        for (int i = 0; i < listStore.size(); i++) {
            int effStoreCnt = storeMapper.selEffStore(listStore.get(i).getPlateNo());
            // Stops at the first plate not in stock. The cancel records and flags already written
            // for entries before it in this call are rolled back.
            if (effStoreCnt == 0) {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return JSONTools.toString(ResponseCodeMsg.CODE_EX, "库存中不存在板号" + listStore.get(i).getPlateNo() + ",无法取消出库");
            } else {
                // Record type "0" makes getInRecord negate the count and weight.
                InRecord inRecord = getInRecord(listStore.get(i), "0", userId);
                num = num + inRecordMapper.insert(inRecord);
                listStore.get(i).setCancelFlag("1");
                // The whole Store object as sent by the caller is written back, with cancelFlag
                // set to "1".
                num = num + storeMapper.updateByPrimaryKey(listStore.get(i));
            }
        }
        if (stack.getIsLayer().equals("1")) {
            //分层货位，上方板块下落
            num = num + WareTools.compact(storeMapper, listStore, currentLayer, userId, belongId);
        }
        // num is the sum of the record inserts, the store updates and compact's return value.
        result = Tools.moreThanZeroResultJSON(num);
        return result;
    }

    /**
     * Repeatedly takes the first remaining entry and pulls every entry with an equal ware and
     * stack out of the list. It sorts that group and inserts it, so the loop ends once the list is
     * empty. For example, with [A1, B1, A2], where A1 and A2 share a stack, the first pass inserts
     * [A1, A2] and leaves [B1]. The second pass inserts [B1].
     */
    private List<Store> resortAndInsert(List<Store> listStore, String userId,
                                        String belongId) throws Exception {
        int num = 0;
        for (int i = 0; i < listStore.size(); i++) {
            Store temp = listStore.get(i);   //取出第一个与数据关联的
            //取出所有关联的
            List<Store> listSameStack = new ArrayList<>();
            for (int j = 0; j < listStore.size(); j++) {
                if (listStore.get(j).getWare().equals(temp.getWare()) && listStore.get(j).getStack().equals(temp.getStack())) {
                    //关联同一个仓库和货位,加入关联集合同时移除
                    listSameStack.add(listStore.get(j));
                    // Removing an entry shifts the later ones left, and j-- makes the next step
                    // re-read the same index.
                    listStore.remove(j);  //本身也移除
                    j--;
                }
            }
            Collections.sort(listSameStack);//排序
            // The stack is re-read by id, so its isLayer value comes from the database.
            Stack stack = stackMapper.selectByPrimaryKey(listSameStack.get(0).getStack().getId());
            num = insert(listSameStack, stack, userId, belongId);
            //循环完成后，修改关联的库存层次，以数据最小的为基准
            i--;        //刚才循环完了，少了一个值，需要重新循环一下
            for (int j = 0; j < listStore.size(); j++) {
                if (i != j && listStore.get(j).getWare().equals(temp.getWare()) &&
                        listStore.get(j).getStack().equals(temp.getStack())) {
                    //关联同一个仓库和货位,将当前层次与最小的比较
                    if (temp.getLayer() > listStore.get(j).getLayer()) {
                        temp = listStore.get(j);
                    }
                }
            }
            /*
            待入库的物料需要在原来的基础上进行叠加
             */
            int currentLayer = Integer.parseInt(
                    storeMapper.selectLayerByStackId(temp.getStack().getId(), belongId));
            if (currentLayer + 1 != temp.getLayer()) {
                //需要重新修改层次
                int c = temp.getLayer() - currentLayer - 1;
                for (int a = 0; a < listStore.size(); a++) {
                    if (listStore.get(a).getWare().equals(temp.getWare()) &&
                            listStore.get(a).getStack().equals(temp.getStack())) {
                        listStore.get(i).setLayer(listStore.get(i).getLayer() + c);
                    }
                }
            }
        }
        return listStore;
    }

    /*
    按货位计算层次，逐条写入入库记录和库存
     */
    private int insert(List<Store> listSameStack, Stack stack, String userId, String belongId) throws Exception {
        int num = 0;
        int currentLayer = 0;
        //根据货位进行处理
        if (stack.getIsLayer().equals("1")) {
            currentLayer = Integer.parseInt(
                    storeMapper.selectLayerByStackId(stack.getId(), belongId));
        } else {
            currentLayer = -1;
        }
        for (int m = 0; m < listSameStack.size(); m++) {
            if (stack.getIsLayer().equals("1")) {
                listSameStack.get(m).setLayer(currentLayer + m + 1);
            } else {
                listSameStack.get(m).setLayer(0);//只要是通用货就层次为0，先入库
            }
            listSameStack.get(m).setAddId(userId);
            listSameStack.get(m).setAddTime(new Date());
            listSameStack.get(m).setCancelFlag("0");
            listSameStack.get(m).setBelongId(belongId);
            // The record is built after the layer is set, so it carries the final layer.
            InRecord inRecord = getInRecord(listSameStack.get(m), "1", userId);
            // Adds both inserts to num, and that running value is returned.
            num = num + inRecordMapper.insert(inRecord);
            //存入inId
            listSameStack.get(m).setInId(inRecord.getId());
            num = num + storeMapper.insert(listSameStack.get(m));
        }
        return num;
    }

    /*
    excel类型转store对象，同时将字段与名称进行校对
     */
    private List<Store> objToStore(List<JSONObject> listJO, String userId, String belongId) throws Exception {
        int num = 0;
        String err = "";
        List<Store> listStore = new ArrayList<>();
        //以第一行作为初始值
        String wareName = listJO.get(0).get("仓库").toString();
        String stackName = listJO.get(0).get("垛位").toString();
        String materialName = listJO.get(0).get("品名").toString();
        String standard = listJO.get(0).get("材质").toString();
        String customerName = listJO.get(0).get("货主").toString();
        // The 货主 column is used both as the customer and as the owner company.
        String fk_compony_name = listJO.get(0).get("货主").toString();

        Ware ware = wareMapper.selectByWareName(wareName, userId, belongId);
        if (ware == null) {
            err = err + "未找到名为\"" + wareName + "\"的库房；";
            throw new Exception(err);
        }

        //校验是否存在货位，否则自动新建
        Stack stack = stackMapper.selectByWareNameStackName(wareName, stackName, userId, belongId);
        if (stack == null) {
            //自动新建货位,货位ID是10位的仓库ID+货位名称
            Stack stack_new = new Stack();
            // The new id is the first 10 characters of the ware id followed by the stack name. For
            // example, ware id "WH00000001X" and stack "A3" give "WH00000001A3". substring throws
            // if the ware id is shorter than 10 characters.
            stack_new.setId(ware.getId().substring(0, 10) + stackName);
            stack_new.setWare(ware);
            stack_new.setName(stackName);
            stack_new.setCode(stackName);
            stack_new.setStackX(0);
            stack_new.setStackY(0);
            stack_new.setHeight(0);
            stack_new.setWidth(0);
            // Created stacks are layered, so imported plates are stacked on them by insert.
            stack_new.setIsLayer("1");
            stack_new.setAddId(userId);
            stack_new.setAddTime(new Date());
            stack_new.setModifyId(userId);
            stack_new.setModifyTime(new Date());
            stack_new.setCancelFlag("0");
            stack_new.setBelongId(belongId);
            num = stackMapper.insert(stack_new);
            if (num <= 0) {
                err = err + "新增\"" + stackName + "\"垛位出错；";
                throw new Exception(err);
            }
            // The stack is re-read after the insert so that the cached object holds the stored
            // row.
            stack = stackMapper.selectByWareNameStackName(wareName, stackName, userId, belongId);
        }
        Material material = materialMapper.selectByNameStandard(materialName, standard, belongId);
        if (material == null) {
            err = err + "未找到名为\""
                    + materialName + "，" + standard + "\"的物料类型；";
            throw new Exception(err);
        }
        //校验客户
        Customer customer = customerMapper.selectByName(customerName, belongId);
        if (customer == null) {
            err = err + "未找到名为\"" + customerName + "\"的客户名称；";
            throw new Exception(err);
        }
        Customer fk_compony = customerMapper.selectByName(fk_compony_name, belongId);
        if (fk_compony == null) {
            err = err + "未找到名为\"" + customerName + "\"的货主单位；";
            throw new Exception(err);
        }

        /*
        第二步，执行导入，需要验证每行的信息（数据库里面的与
        excel中的有一样的；若有一条对比正确后，后接data都是
        正确的
         */
        for (int i = 0; i < listJO.size(); i++) {
            Store store = new Store();
            if (listJO.get(i).get("仓库").toString().equals(wareName)) {
                store.setWare(ware);   //未修改，不需要重新查询
            } else {
                wareName = listJO.get(i).get("仓库").toString();
                ware = wareMapper.selectByWareName(wareName, userId, belongId);
                if (ware == null) {
                    err = err + "未找到名为\"" + wareName + "\"的仓库名称；";
                    throw new Exception(err);
                }
                store.setWare(ware);
                // Clearing the name forces a stack lookup under the new ware even if the stack
                // name repeats, because equals(null) is false.
                stackName = null;   //仓库已变，货位需按新仓库重新查询
            }

            if (listJO.get(i).get("垛位").toString().equals(stackName)) {
                store.setStack(stack);   //未修改，不需要重新查询
            } else {
                stackName = listJO.get(i).get("垛位").toString();
                stack = stackMapper.selectByWareNameStackName(wareName, stackName, userId, belongId);
                if (stack == null) {
                    //自动新建货位
                    Stack stack_new = new Stack();
                    stack_new.setId(ware.getId().substring(0, 10) + stackName);
                    stack_new.setWare(ware);
                    stack_new.setName(stackName);
                    stack_new.setCode(stackName);
                    stack_new.setStackX(0);
                    stack_new.setStackY(0);
                    stack_new.setHeight(0);
                    stack_new.setWidth(0);
                    stack_new.setIsLayer("1");
                    stack_new.setAddId(userId);
                    stack_new.setAddTime(new Date());
                    stack_new.setModifyId(userId);
                    stack_new.setModifyTime(new Date());
                    stack_new.setCancelFlag("0");
                    stack_new.setBelongId(belongId);
                    num = stackMapper.insert(stack_new);
                    if (num <= 0) {
                        err = err + "新增\"" + stackName + "\"垛位出错；";
                        throw new Exception(err);
                    }
                    stack = stackMapper.selectByWareNameStackName(wareName, stackName, userId, belongId);
                }
                store.setStack(stack);
            }

            // The material cache is keyed on both the name and the standard, so a change in either
            // column triggers a lookup.
            if (listJO.get(i).get("品名").toString().equals(materialName) &&
                    listJO.get(i).get("材质").toString().equals(standard)) {
                //对象已经存在，直接赋值
                store.setMaterial(material);
            } else {
                materialName = listJO.get(i).get("品名").toString();
                standard = listJO.get(i).get("材质").toString();
                material = materialMapper.selectByNameStandard(materialName, standard, belongId);
                if (material == null) {
                    err = err + "未找到名为\"" + materialName + "，" + standard + "\"的货物品名；";
                    throw new Exception(err);
                }
                store.setMaterial(material);
            }

            if (listJO.get(i).get("货主").toString().equals(customerName)) {
                //对象已经存在，直接赋值
                store.setCustomer(customer);
            } else {
                customerName = listJO.get(i).get("货主").toString();
                customer = customerMapper.selectByName(customerName, belongId);
                if (customer == null) {
                    err = err + "未找到名或简称为\"" + customerName + "\"的订单客户名称；";
                    throw new Exception(err);
                }
                store.setCustomer(customer);
            }
            if (listJO.get(i).get("货主").toString().equals(fk_compony_name)) {
                //对象已经存在，直接赋值
                store.setFkComponyId(fk_compony.getId());
            } else {
                fk_compony_name = listJO.get(i).get("货主").toString();
                fk_compony = customerMapper.selectByName(fk_compony_name, belongId);
                if (customer == null) {
                    err = err + "未找到名或简称为\"" + customerName + "\"的客户名称；";
                    throw new Exception(err);
                }
                store.setFkComponyId(fk_compony.getId());
            }

            /*
            层次不需要修改，在关联库存更正即可,
             */
            store.setLayer(1);//层次默认为1

            store.setPlateNo(listJO.get(i).get("产品编号").toString());
            store.setModel(listJO.get(i).get("规格").toString());
            // A non-numeric count or weight throws NumberFormatException and aborts the whole
            // import.
            store.setCount(Double.parseDouble(listJO.get(i).get("数量").toString()));
            store.setWeight(Double.parseDouble(listJO.get(i).get("重量").toString()));
            // remark1 and receiveAddress fall back to an empty string. The other optional columns
            // below stay unset when they are absent.
            if (listJO.get(i).get("垛位备注") != null) {
                store.setRemark1(listJO.get(i).get("垛位备注").toString());
            } else {
                store.setRemark1("");
            }
            //为空时设置默认值
            if (listJO.get(i).get("收货地址") != null && !(listJO.get(i).get("收货地址").toString()).equals("")) {
                store.setReceiveAddress(listJO.get(i).get("收货地址").toString());
            } else {
                store.setReceiveAddress("");
            }
            if (listJO.get(i).get("备注") != null) {
                store.setRemark(listJO.get(i).get("备注").toString());
            }
            if (listJO.get(i).get("计重方式") != null) {
                store.setWgtDcnMtcCd(listJO.get(i).get("计重方式").toString());
            }
            store.setAddId(userId);
            store.setAddTime(new Date());
            store.setCancelFlag("0");
            store.setOutFlag("0");
            store.setBelongId(belongId);
            //若存在则存入
            if (listJO.get(i).get("产地") != null) {
                store.setProductionPlace(listJO.get(i).get("产地").toString());
            }
            if (listJO.get(i).get("订单号") != null) {
                store.setOrdNo(listJO.get(i).get("订单号").toString());
            }
            if (listJO.get(i).get("合约号") != null) {
                store.setContractNo(listJO.get(i).get("合约号").toString());
            }
            if (listJO.get(i).get("入库车号") != null) {
                store.setCarNo(listJO.get(i).get("入库车号").toString());
            }
            listStore.add(store);
        }

        // err is empty here, because each place that appends to it throws straight after.
        if (err.equals("")) {
            return listStore;
        }
        throw new Exception(err);
    }

    private InRecord getInRecord(Store store, String recordType, String userId) {
        //加入所有的相关参数
        InRecord inRecord = new InRecord();
        // The ware name comes from the database by id. The stack, material and customer names come
        // from the objects on the store, which in back are those sent by the caller.
        Ware ware = wareMapper.selectByPrimaryKey(store.getWare().getId());
        inRecord.setWareName(ware.getName());
        inRecord.setStackName(store.getStack().getName());
        inRecord.setLayer(store.getLayer());
        inRecord.setMaterialName(store.getMaterial().getName());
        inRecord.setStandard(store.getMaterial().getStandard());
        inRecord.setModel(store.getModel());
        inRecord.setCustomerName(store.getCustomer().getName());
        inRecord.setFkComponyName(store.getFkComponyId());//货主公司
        // For example, a count of 5 and a weight of 2.5 on a cancel record become -5 and -2.5.
        if (recordType.equals("0")) {  //取消入库情况
            inRecord.setCount(-1.0 * store.getCount());
            inRecord.setWeight(-1.0 * store.getWeight());
        } else {
            inRecord.setCount(store.getCount());
            inRecord.setWeight(store.getWeight());
        }

        inRecord.setRemark(store.getRemark());
        inRecord.setBelongId(store.getBelongId());
        inRecord.setPlateNo(store.getPlateNo());
        inRecord.setAddUser(new SysUser(userId));//插入者
        inRecord.setAddTime(new Date());//插入日期
        inRecord.setRecordType(recordType);
        inRecord.setCancelFlag("0");//取消标志
        inRecord.setReceiveAddress(store.getReceiveAddress());
        inRecord.setWgtDcnMtcCd(store.getWgtDcnMtcCd());
        inRecord.setEdgeTy(store.getEdgeTy());
        inRecord.setProductionPlace(store.getProductionPlace());
        inRecord.setOrdNo(store.getOrdNo());

        inRecord.setCarNo(store.getCarNo());

        inRecord.setTallyPeople(store.getTallyPeople());
        inRecord.setRemark1(store.getRemark1());// 垛位备注
        return inRecord;
    }


}
