/*
 * Maintains material master rows for a tenant: paged search by material and standard,
 * create-or-update from JSON, and cancellation by flag 9. Whether the payload carries an id tells
 * new rows from existing ones.
 */
package com.th.demo.service.impl.maint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.maint.MaterialMapper;
import com.th.demo.model.maint.Material;
import com.th.demo.service.maint.MaterialService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("MaterialService")
public class MaterialServiceImpl implements MaterialService {
    @Autowired
    public MaterialMapper materialMapper;

    @Override
    public String query(int page, int rows, String material,String standard,String userId,String belongId) {
        String result = "fail";
        // startPage must stay directly before select so that this query is the one paged.
        PageHelper.startPage(page, rows);
        List<Material> list = new ArrayList<>();
        list = materialMapper.select(material,standard,belongId);
        PageInfo<Material> pageInfo = new PageInfo<Material>(list);
        result = JSONTools.toString(pageInfo);
        return result;
    }

    @Override
    public String save(String json,String userId,String belongId) {
        String result = "fail";
        int num = 0;
        Material material = JSON.parseObject(json,new TypeReference<Material>(){});
        // A null or empty id means insert, with add and modify stamps, cancel flag 0 and belongId.
        // Otherwise the row is updated by primary key with fresh modify stamps.
        if(material.getId()==null || material.getId().equals("")){
            //新增
            material.setAddId(userId);
            material.setAddTime(new Date());
            material.setModifyId(userId);
            material.setModifyTime(new Date());
            material.setCancelFlag("0");
            material.setBelongId(belongId);
            num= materialMapper.insert(material);
        }else {
            //修改
            material.setModifyId(userId);
            material.setModifyTime(new Date());
            num = materialMapper.updateByPrimaryKey(material);
        }
        result = Tools.moreThanZeroResultJSON(num);
        return result;
    }

    @Override
    public String remove(String id,String userId) {
        String result = "fail";
        int num = 0;
        Material material = materialMapper.selectByPrimaryKey(id);
        // The row is kept and marked with flag 9 and the cancelling user and time; the id must
        // match an existing row.
        material.setCancelFlag("9");
        material.setCancelId(userId);
        material.setCancelTime(new Date());
        num = materialMapper.updateByPrimaryKey(material);
        result = Tools.moreThanZeroResultJSON(num);
        return result;
    }


}
