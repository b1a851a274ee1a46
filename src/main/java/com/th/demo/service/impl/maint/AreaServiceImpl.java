/*
 * Maintains storage areas inside a ware, scoped by the tenant belongId: lookup by ware with or
 * without paging, create-or-update from a JSON payload, and soft cancellation. Each write first
 * reads the current row through AreaMapper and branches on the result. WareMapper supplies the
 * Ware object that is attached to both new and edited areas.
 */
package com.th.demo.service.impl.maint;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.maint.AreaMapper;
import com.th.demo.mapping.maint.WareMapper;
import com.th.demo.model.maint.Area;
import com.th.demo.model.maint.Ware;
import com.th.demo.service.maint.AreaService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("AreaService")
public class AreaServiceImpl implements AreaService {
    @Autowired
    public AreaMapper areaMapper;
    @Autowired
    public WareMapper wareMapper;

    @Override
    public String query(int page, int rows, String queryWare,String userId,String belongId) {
        String result = "fail";
        // PageHelper.startPage applies only to the next query run on this thread, so it must stay
        // directly before selectByWareId; PageInfo then carries the page totals along with the
        // rows.
        PageHelper.startPage(page, rows);
        List<Area> list = areaMapper.selectByWareId(queryWare,belongId);
        PageInfo<Area> pageInfo = new PageInfo<Area>(list);
        result = JSONTools.toString(pageInfo);
        return result;
    }

    @Override
    public String save(String json,String userId,String belongId) {
        String result = "fail";
        int num = 0;
        JSONObject object = JSON.parseObject(json);
        // The payload must hold id, code, name and a ware object with an id, because toString is
        // called on each value. An id with no stored row takes the insert path.
        Area area = areaMapper.selectByPrimaryKey(object.get("id").toString());
        if (area == null) {//新增
            area = new Area();
            String wareId =object.getJSONObject("ware").get("id").toString();
            System.out.println( wareId+","+userId+","+belongId);
            Ware ware = wareMapper.selectByWareId(wareId, userId,belongId);
            area.setWare(ware);
            // The key is characters 1 to 4 of the ware id followed by the area code. For example,
            // ware id W0012 and code A1 give 0012A1, so the ware id must be at least five
            // characters long.
            String IDAREA = ware.getId().substring(1, 5)+object.get("code").toString();
            area.setId(IDAREA);
            area.setAddId(userId);
            area.setAddTime(new Date());
            area.setName(object.get("name").toString());
            area.setCode(object.get("code").toString());
            area.setCancelFlag("0");
            area.setBelongId(belongId);
            num = areaMapper.insert(area);
            result = Tools.moreThanZeroResultJSON(num);
        }else {//修改
            // Editing keeps the stored id, so a changed code does not change the key built at
            // creation.
            area.setName(object.get("name").toString());
            area.setCode(object.get("code").toString());
            area.setModifyId(userId);
            area.setModifyTime(new Date());
            String wareId =object.getJSONObject("ware").get("id").toString();
            Ware ware = wareMapper.selectByWareId(wareId, userId,belongId);
            area.setWare(ware);
            num = areaMapper.updateByPrimaryKey(area);
            result = Tools.moreThanZeroResultJSON(num);
        }

        return result;
    }

    @Override
    public String remove(String id,String userId,String belongId) {
        String result = "fail";
        int num = 0;
        Area area = areaMapper.selectByPrimaryKey(id);
        // The row is kept and marked with flag 1 and the cancelling user and time; the id must
        // match an existing row.
        area.setCancelId(userId);
        area.setCancelTime(new Date());
        area.setCancelFlag("1");
        num = areaMapper.updateByPrimaryKey(area);
        result = Tools.moreThanZeroResultJSON(num);
        return result;
    }

    @Override
    public String queryByWareId(String wareId, String userId,String belongId) {
        String result = "fail";
        // This is the same lookup as query but without paging, so every matching area is returned
        // as one JSON array.
        List<Area> list = areaMapper.selectByWareId(wareId,belongId);
        result = JSONTools.toString(list);
        return result;
    }
}
