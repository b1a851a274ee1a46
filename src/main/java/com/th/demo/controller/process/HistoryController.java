/*
 * Read-only endpoints under /ProcessHistory query Activiti history through HistoryService. They
 * return the activities or completed tasks of one process instance, or a page of all finished
 * instances. Each query is paged with the engine's listPage and count. Each row is turned into a
 * map, enriched with the first task comment or the definition name, and collected into a
 * PageHelper Page serialized as PageInfo. Dates are formatted as "yyyy-MM-dd HH:mm:ss" through
 * DateTools.
 */
package com.th.demo.controller.process;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;
import com.th.demo.tools.DateTools;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.HistoryService;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricActivityInstance;
import org.activiti.engine.history.HistoricActivityInstanceQuery;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.history.HistoricProcessInstanceQuery;
import org.activiti.engine.history.HistoricTaskInstance;
import org.activiti.engine.history.HistoricTaskInstanceQuery;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.task.Comment;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流程历史
 */
@RestController
@RequestMapping("/ProcessHistory")
public class HistoryController {
    @Autowired
    HistoryService historyService;
    @Autowired
    TaskService taskService;
    @Autowired
    private RuntimeService runtimeService;
    @Autowired
    private RepositoryService  repositoryService;

    /**
     * 查询历史活动
     * @param page
     * @param rows
     * @param processInstanceId
     * @param userId
     * @return
     * @throws IOException
     */
    @RequestMapping(value = "/queryHistoryActInst.do")
    public String queryHistoryActInst(int page,int rows,String processInstanceId,String userId) throws IOException{
        String result = "fail";
        // This lists every recorded activity of the instance, ordered by start time and then end
        // time, ascending.
        HistoricActivityInstanceQuery query = historyService.createHistoricActivityInstanceQuery()
                .processInstanceId(processInstanceId).orderByHistoricActivityInstanceStartTime()
                .orderByHistoricActivityInstanceEndTime().asc();
        //Activiti查询不经过PageHelper，用引擎自己的listPage分页，count取总数
        List<HistoricActivityInstance> list = query.listPage((page - 1) * rows, rows);

        Page<Map<String,Object>> listmap = new Page<>(page, rows);
        listmap.setTotal(query.count());


        for (int i = 0 ; i < list.size();i++){
            //获取审批意见
            List<Comment> comments = taskService.getTaskComments(list.get(i).getTaskId());
            Map<String,Object> map = new HashMap<>();
            map.put("id",list.get(i).getId());
            map.put("name",list.get(i).getActivityName());
            map.put("startTime", DateTools.DateToStr(list.get(i).getStartTime(),"yyyy-MM-dd HH:mm:ss"));
            map.put("endTime",DateTools.DateToStr(list.get(i).getEndTime(),"yyyy-MM-dd HH:mm:ss"));
            map.put("assignee",list.get(i).getAssignee());
            //未结束的活动没有耗时，同结束时间一样显示为空
            map.put("duration",list.get(i).getDurationInMillis() == null ? "" : DateTools.getDayHourMinSec(list.get(i).getDurationInMillis().longValue()));
            // A row without any comment still gets a "message" key holding an empty string, so
            // every row has the same keys.
            if(comments != null && comments.size() > 0){
                map.put("message",comments.get(0).getFullMessage());
            }else{
                map.put("message","");
            }
            listmap.add(map);
        }
        PageInfo<Map<String, Object>> pageInfo = new PageInfo<>(listmap);
        result = JSON.toJSONString(pageInfo);
            return result;
    }

    /**
     * 查询历史任务
     * @param page
     * @param rows
     * @param processInstanceId
     * @param userId
     * @return
     * @throws IOException
     */
    @RequestMapping(value = "/queryHistoryTaskInst.do")
    public String queryHistoryTaskInst(int page,int rows,String processInstanceId,String userId) throws IOException{
        String result = "fail";
        // The delete reason "completed" limits results to tasks that ended by being completed.
        // Open tasks, and tasks removed for any other reason, do not appear.
        HistoricTaskInstanceQuery query = historyService.createHistoricTaskInstanceQuery()
                .processInstanceId(processInstanceId)
                .taskDeleteReason("completed")
                .orderByHistoricTaskInstanceStartTime()
                .orderByHistoricTaskInstanceEndTime().asc();
        //Activiti查询不经过PageHelper，用引擎自己的listPage分页，count取总数
        List<HistoricTaskInstance> list = query.listPage((page - 1) * rows, rows);
        Page<Map<String,Object>> listmap = new Page<>(page, rows);
        listmap.setTotal(query.count());

        for (HistoricTaskInstance hti : list){
            //获取审批意见
            List<Comment> comments = taskService.getTaskComments(hti.getId());
            Map<String,Object> map = new HashMap<>();
            map.put("id",hti.getId());
            map.put("name",hti.getName());
            map.put("processInstanceId",hti.getProcessInstanceId());//流程实例id
            map.put("startTime",DateTools.DateToStr(hti.getStartTime(),"yyyy-MM-dd HH:mm:ss"));
            map.put("endTime",DateTools.DateToStr(hti.getEndTime(),"yyyy-MM-dd HH:mm:ss"));
            map.put("assignee",hti.getAssignee());

            // Only the first comment becomes the message; any later comments for the same task are
            // not returned.
            if(comments != null && comments.size() > 0){
                map.put("message",comments.get(0).getFullMessage());
            }else{
                map.put("message","");
            }

            listmap.add(map);
        }
        PageInfo<Map<String, Object>> pageInfo = new PageInfo<>(listmap);
        result = JSON.toJSONString(pageInfo);
        return result;
    }

    /**
     * 查询已结束流程
     * @param page
     * @param rows
     * @param userId
     * @return
     * @throws IOException
     */
    @RequestMapping(value = "/queryHistoryProcInst.do")
    public String queryHistoryProcInst(int page,int rows,String userId) throws IOException{
        String result = "fail";
        // finished() keeps only ended instances, sorted so that the most recently started comes
        // first.
        HistoricProcessInstanceQuery query = historyService.createHistoricProcessInstanceQuery().finished()
                .orderByProcessInstanceStartTime().desc();
        //Activiti查询不经过PageHelper，用引擎自己的listPage分页，count取总数
        List<HistoricProcessInstance> list = query.listPage((page - 1) * rows, rows);
        Page<Map<String,Object>> listmap = new Page<>(page, rows);
        listmap.setTotal(query.count());


        for (int i = 0 ; i < list.size();i++){
            // Each instance triggers a separate definition lookup to get its display name.
            ProcessDefinition pi = repositoryService.createProcessDefinitionQuery()
                    .processDefinitionId(list.get(i).getProcessDefinitionId())
                    .singleResult();
            // Rows whose definition cannot be found are skipped, but the total still counts them.
            // A page can therefore hold fewer than rows entries while total stays the same.
            if(pi != null){
                Map<String,Object> map = new HashMap<>();
                map.put("id",list.get(i).getId());//流程实例id
                map.put("name",pi.getName());//流程定义名字
                // id and processInstanceId both carry the instance id.
                map.put("processInstanceId",list.get(i).getId());//流程实例
                map.put("processDefinitionId",list.get(i).getProcessDefinitionId());
                map.put("startTime",DateTools.DateToStr(list.get(i).getStartTime(),"yyyy-MM-dd HH:mm:ss"));
                map.put("endTime",DateTools.DateToStr(list.get(i).getEndTime(),"yyyy-MM-dd HH:mm:ss"));
                // Unlike the activity query, this has no null check on duration, because it relies
                // on every instance here being finished.
                map.put("duration",DateTools.getDayHourMinSec(list.get(i).getDurationInMillis().longValue()));
                map.put("startUserId",list.get(i).getStartUserId());
                listmap.add(map);
            }
        }
        PageInfo<Map<String, Object>> pageInfo = new PageInfo<>(listmap);
        result = JSON.toJSONString(pageInfo);
            return result;

    }
}
