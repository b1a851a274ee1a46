/*
 * Builds a label/value view of the business record tied to a workflow process instance. The
 * process definition key picks one business table from DevBussinessTable. DevTablePropertyMapper
 * supplies that table's columns with their property names and labels, and a select over those
 * columns runs through BussinessMapper. The single returned row becomes a JSON array of {code:
 * label, name: value} pairs. Each failure returns text that starts with "fail" and names what to
 * check.
 */
package com.th.demo.service.impl.process;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.th.demo.mapping.develop.DevBussinessTableMapper;
import com.th.demo.mapping.develop.DevTablePropertyMapper;
import com.th.demo.mapping.process.BussinessMapper;
import com.th.demo.model.develop.DevBussinessTable;
import com.th.demo.model.develop.DevTableProperty;
import com.th.demo.service.process.BussinessService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：根据流程实例查询业务数据
 */
@Service("BussinessService")
public class BussinessServiceImpl implements BussinessService {
	
	@Autowired
	DevTablePropertyMapper devTablePropertyMapper;
	
	@Autowired
	DevBussinessTableMapper devBussinessTableMapper;
	
	@Autowired
	BussinessMapper bussinessMapper;
	
	/**
	 * 描述：根据流程定义key找到业务表，查询该流程实例对应的业务数据
	 * @Param：String processInstanceId--流程实例id；String processDefkey--流程定义的key
	 */
	@Override
	public String queryBussiness(String processInstanceId, String processDefkey) {
		String result="";
		result="fail";
		String sql="";
		String sqlTableName="";
		StringBuffer sqlDBCol=new StringBuffer("");
		List<DevBussinessTable> listBussinessTable =devBussinessTableMapper.selectByProcessName(processDefkey);
		
		// Exactly one business table must match the key; no match and several matches both end in
		// the DevBussinessTable failure.
		if (listBussinessTable!=null && listBussinessTable.size()==1) {
			sqlTableName=listBussinessTable.get(0).getDbTableName();
			List<DevTableProperty> listTableProperty=devTablePropertyMapper.selectByTableName(listBussinessTable.get(0).getDbTableName());
			if (listTableProperty!=null && listTableProperty.size()>0) {
				//开始拼装sql，各字段按数据库的文本形式查出，再由fastjson组成JSON对象，字段值中的引号、反斜杠、换行不会破坏JSON
				for (int j=0;j<listTableProperty.size();j++) {
					if (j>0) {
						sqlDBCol.append(",");
					}
					String field=listTableProperty.get(j).getTableField();
					sqlDBCol.append("cast("+field+" as char) as "+field);
				}
				//转义单引号，防止sql注入
				String safeInstanceId = processInstanceId == null ? null : processInstanceId.replace("'", "''");
				// E.g. fields id and title on table t give: select cast(id as char) as
				// id,cast(title as char) as title from t where process_instance_id1 = 'x'; a null
				// id becomes the text null inside the quotes.
				sql="select "+sqlDBCol.toString()+" from "+sqlTableName+" where process_instance_id1 = '"+safeInstanceId+"'";
				System.out.println("-----------------"+sql);
				Map<String, Object> sqlResult=bussinessMapper.select(sql);
				System.out.println("-----------------"+sqlResult);
				// No matching row gives a null map, which is reported as a failure naming the
				// queried table.
				if (sqlResult==null) {
					return "fail未匹配到正确的业务数据！请检查"+sqlTableName+"！";
				}
				JSONObject jsonObject=new JSONObject();
				for (int j=0;j<listTableProperty.size();j++) {
					// Row values are read by column name and stored under the property name, so
					// two columns with the same property name would overwrite each other.
					jsonObject.put(listTableProperty.get(j).getTableProp(), sqlResult.get(listTableProperty.get(j).getTableField()));
				}
				System.out.println("-----------------"+jsonObject.get("id"));
				System.out.println("-----------------"+jsonObject.get("title"));
				System.out.println("-----------------"+jsonObject.get("content"));
				JSONArray array = new JSONArray();
				for (int j=0;j<listTableProperty.size();j++) {
					JSONObject obj = new JSONObject();
					// Each entry pairs the column's label as code with its value as name, in the
					// order DevTablePropertyMapper returned the columns.
					obj.put("code", listTableProperty.get(j).getTableLabel());
					obj.put("name", jsonObject.get(listTableProperty.get(j).getTableProp()));
					array.add(obj);
				}
				result=JSON.toJSONString(array);
				System.out.println("-----------------"+result);
			} else {
				result="fail未匹配到正确的业务数据！请检查DevTableProperty！";
			}
			
		} else {
			result="fail未匹配到正确的业务数据！请检查DevBussinessTable！";
		}	
		
		return result;
	}

}
