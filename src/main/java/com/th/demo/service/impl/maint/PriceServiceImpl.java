/*
 * Handles two price tables. Price rows, tied to a customer and a tenant, are paged, created,
 * updated and cancelled by flag through PriceMapper, and creation is refused when the customer
 * name is unknown or a price already exists for that customer. ProdPrice rows, keyed by product
 * name, are listed, deleted and added through ProdPriceMapper, and a name that already has a price
 * is refused.
 */
package com.th.demo.service.impl.maint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.maint.CustomerMapper;
import com.th.demo.mapping.maint.PriceMapper;
import com.th.demo.mapping.maint.ProdPriceMapper;
import com.th.demo.model.maint.Customer;
import com.th.demo.model.maint.Price;
import com.th.demo.model.maint.ProdPrice;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.SysUser;
import com.th.demo.service.maint.PriceService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("PriceService")
public class PriceServiceImpl implements PriceService {
    @Autowired
    public PriceMapper priceMapper;
    @Autowired
    ProdPriceMapper prodPriceMapper;
    @Autowired
    public CustomerMapper customerMapper;

    @Override
    public String query(int page, int rows, String materialName, String standard, String userId,String belongId) {
        String result = "fail";
        PageHelper.startPage(page, rows);
        // Only materialName and belongId reach the mapper; standard is not passed on.
        List<Price> list = priceMapper.select(materialName,belongId);
        PageInfo<Price> pageInfo = new PageInfo<Price>(list);
        result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
        return result;
    }

    @Override
    public String save(String json, String userId,String belongId) {
        String result = "fail";
        int num = 0;
        Price price = JSON.parseObject(json,new TypeReference<Price>(){});
        // A non-empty id means the price exists and is updated by primary key, with only the
        // modify stamp changed here.
        if (price.getId() !=null && !price.getId().equals("") ) {
            //修改
            price.setModifyUser(new SysUser(userId));
            price.setModifyTime(new Date());
            num = priceMapper.updateByPrimaryKey(price);
        } else {//新增
            //首先查看该客户名称是否存在
            Customer customers = customerMapper.selectByName(price.getCustomer().getName(),belongId);
            if (customers == null || customers.getId() == null || customers.getId().equals("")){
                //该客户名称不存在
                result = JSONTools.toStringyyyyMMddHHmmss(0);
                // These refusals return a bare message string rather than a JSON reply.
                result = ("该客户名称不存才");
                return result;
            }
            // A count above zero for this customer id, with the fixed argument 0, blocks the
            // insert as a duplicate.
            int priceCnt = priceMapper.selectCntByMaterialChangeTime(customers.getId(),0,belongId);
            if (priceCnt > 0) {
                result = JSONTools.toStringyyyyMMddHHmmss(0);
                result = ("已存在该价格信息");
                return result;
            }
            // The looked-up customer replaces the one from the payload, so the stored price
            // references its id.
            price.setCustomer(customers);
            price.setAddUser(new SysUser(userId));
            price.setAddTime(new Date());
            price.setModifyUser(new SysUser(userId));
            price.setModifyTime(new Date());
            price.setCancelFlag("0");
            price.setBelongId(belongId);
            num =  priceMapper.insert(price);
        }
        return Tools.moreThanZeroResultJSON(num);
    }

    @Override
    public String remove(String id,String userId,String belongId) {
        int num = 0;
        Price price = priceMapper.selectByPrimaryKey(id);
        // Cancelling sets flag 1 with the user and time instead of deleting; the id must match an
        // existing row.
        price.setCancelId(userId);
        price.setCancelFlag("1");
        price.setCancelTime(new Date());
        num = priceMapper.updateByPrimaryKey(price);
        return Tools.moreThanZeroResultJSON(num);
    }

    //原料最新终端价格查询
    @Override
    public String queryPriceNew(String userId,String belongId) {
        String result = "fail";
        // The list is neither paged nor filtered by user or tenant.
        List<ProdPrice> list = prodPriceMapper.queryPriceNew();
        result = JSONTools.toStringyyyyMMddHHmmss(list);
        return result;
    }

    //原料最新终端价格删除
    @Override
    public String deletePriceNew(String id,String userId,String belongId) {
        int num = 0;
        // Both the id and the acting user are handed to the mapper.
        num = prodPriceMapper.deletePriceNew(id,userId);
        return Tools.moreThanZeroResultJSON(num);
    }

    //原料最新终端价格保存
    @Override
    public String savePriceNew(String json,String userId,String belongId) {
        int num = 0;
        ProdPrice prodPrice = JSON.parseObject(json,new TypeReference<ProdPrice>(){});
        prodPrice.setCrtId(userId);
        // An existing row with the same product name rejects the save with CODE_EX. Otherwise the
        // new row, stamped with the creating user, is inserted.
        ProdPrice exit = prodPriceMapper.selectByProdNm(prodPrice.getProdNm());
        if (exit != null){
            return JSONTools.toString(ResponseCodeMsg.CODE_EX, "该物料种类已存在价格，请不要重复维护");
        }
        num = prodPriceMapper.savePriceNew(prodPrice);
        return Tools.moreThanZeroResultJSON(num);
    }

}
