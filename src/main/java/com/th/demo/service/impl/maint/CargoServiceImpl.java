/*
 * Keeps a running cargo weight total for each pair of upstream and downstream customers, and logs
 * every manual change to that total. save either creates the pair's row with a starting weight or
 * adds or subtracts a delta, then writes a CargoChangeRecord in the same transaction. queryRecord
 * pages through those records. Validation failures return a ResponseCodeMsg.CODE_EX reply before
 * anything is written.
 */
package com.th.demo.service.impl.maint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.maint.CargoMapper;
import com.th.demo.mapping.maint.CustomerMapper;
import com.th.demo.mapping.ware.CargoChangeRecordMapper;
import com.th.demo.model.maint.Cargo;
import com.th.demo.model.maint.Customer;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.ware.CargoChangeRecord;
import com.th.demo.service.maint.CargoService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CargoService")
public class CargoServiceImpl implements CargoService {
    @Autowired
    public CargoMapper cargoMapper;
    @Autowired
    public CustomerMapper customerMapper;
    @Autowired
    public CargoChangeRecordMapper cargoChangeRecordMapper;

    @Override
    public String query(int page, int rows, String uperCustomer, String Customer,String userId,String belongId) {
        String result = "fail";
        PageHelper.startPage(page, rows);
        List<Cargo> list = cargoMapper.selectAll(uperCustomer,Customer,belongId);
        PageInfo<Cargo> pageInfo = new PageInfo<Cargo>(list);
        result = JSONTools.toString(pageInfo);
        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String save(String json , String userId,String belongId) {//客户货量表保存
        String result = "fail";
        int num = 0;
        JSONObject object = JSON.parseObject(json);
        String uperCustomer = object.get("uperCustomer").toString();
        String downCustomer = object.get("Customer").toString();
        // The pair lookup is scoped by belongId. Both customers are also loaded by primary key so
        // the cargo row and the change record can reference them.
        Cargo cargo = cargoMapper.selectByFkAndCustomer(uperCustomer, downCustomer,belongId);
        Customer uperCust = customerMapper.selectByPrimaryKey(uperCustomer);
        Customer downCust = customerMapper.selectByPrimaryKey(downCustomer);
        String subChange =object.get("sub").toString();
        // Weight must be non-empty before parsing; a non-numeric value still makes parseDouble
        // throw.
        if (object.get("weight").toString().equals("")){
            return JSONTools.toString(ResponseCodeMsg.CODE_EX, "请确认重量信息");
        }
        Double weight = Double.parseDouble(object.get("weight").toString());
        if (cargo == null) {//新增
            // A new row may only start with an increase: sub down or empty is refused, and any
            // other value creates the row with the entered weight as its total.
            if(subChange.equals("down")) {
                return JSONTools.toString(ResponseCodeMsg.CODE_EX, "新建信息请选择增加重量");
            }else if (subChange.equals("")){
                return JSONTools.toString(ResponseCodeMsg.CODE_EX, "请选择修改类型");
            }
            cargo = new Cargo();
            cargo.setUperCustomer(uperCust);
            cargo.setCustomer(downCust);
            //因为是新增保存，故weight是修改后的货量
            cargo.setSumWeight(weight);
            cargo.setBelongId(belongId);
            num = cargoMapper.insert(cargo);
            result =  Tools.moreThanZeroResultJSON(num);
        }else {//修改
            if(subChange.equals("down")){
                // Subtracting more than the stored total is refused, for example total 10 with
                // weight 12. With weight 4 the total becomes 6.
                if(weight > cargo.getSumWeight()){
                    return  JSONTools.toString(ResponseCodeMsg.CODE_EX, "需要减少的重量不足，请确认后再进行操作");
                }
                cargo.setSumWeight(cargo.getSumWeight() - weight);
            }else if (subChange.equals("up")){
                cargo.setSumWeight(cargo.getSumWeight() + weight);
            }else if (subChange.equals("")){
                return JSONTools.toString(ResponseCodeMsg.CODE_EX, "请选择修改类型");
            }
            num = cargoMapper.updateByPrimaryKey(cargo);
            result =  Tools.moreThanZeroResultJSON(num);
        }
        //无论新增还是修改都在货量变更表中留下记录
        CargoChangeRecord cargoChangeRecord = new CargoChangeRecord();
        // The record stores the entered weight as the change amount, together with the acting user
        // and the ordNo and remark from the payload. Both of those keys must be present.
        cargoChangeRecord.setUperCustomer(uperCust);
        cargoChangeRecord.setCustomer(downCust);
        cargoChangeRecord.setChangeFrom("手动调整");
        cargoChangeRecord.setWeight(weight);
        cargoChangeRecord.setOrdNo(object.get("ordNo").toString());
        cargoChangeRecord.setRemark(object.get("remark").toString());
        // The direction label is set only for up or down; otherwise it stays unset.
        if (subChange.equals("up")) {
            cargoChangeRecord.setSubStr("增加");
        }
        if (subChange.equals("down")) {
            cargoChangeRecord.setSubStr("减少");
        }
        cargoChangeRecord.setModifyTime(new Date());
        cargoChangeRecord.setModifyUser(new SysUser(userId));
        num = cargoChangeRecordMapper.insert(cargoChangeRecord);
        // The reply reflects only the record insert, because this overwrites the result of the
        // cargo write.
        result =  Tools.moreThanZeroResultJSON(num);
        return result;
    }

    @Override
    public String remove(String id,String userId,String belongId) {
        String result = "fail";
        int num = 0;
        // This removes the row outright and writes no change record, unlike the cancel-flag
        // removals elsewhere in this package.
        num = cargoMapper.deleteByPrimaryKey(id);
        result =  Tools.moreThanZeroResultJSON(num);
        return result;
    }

    @Override
    public String queryRecord(int page, int rows, String uperCustomer, String Customer, Date RecordDateBegin, Date RecordDateEnd, String subStr, String changeFrom,String userId,String belongId) {
        String result = "fail";
        PageHelper.startPage(page, rows);
        List<CargoChangeRecord>  list = cargoChangeRecordMapper.selectRecord(uperCustomer,Customer,RecordDateBegin,RecordDateEnd,subStr,changeFrom,belongId);
        PageInfo<CargoChangeRecord> pageInfo = new PageInfo<CargoChangeRecord>(list);
        // Records are serialized with toStringyyyyMMddHHmmss rather than toString.
        result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
        return result;
    }
}
