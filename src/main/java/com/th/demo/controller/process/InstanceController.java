/*
 * REST endpoints under /ProcessInstance operate on running Activiti process instances. query pages
 * through all runtime instances and combines three sources for each row: the runtime instance, its
 * historic record for the start time and starter, and its open tasks for the assignees. The
 * starter's display name comes from SysUserService. start goes through InstanceService, while
 * delete, suspend and activate call RuntimeService directly. delete writes its result to the
 * response, whereas the other endpoints return it.
 */
package com.th.demo.controller.process;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;
import com.th.demo.service.process.InstanceService;
import com.th.demo.service.system.SysUserService;
import com.th.demo.tools.DateTools;
import com.th.demo.tools.Tools;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.activiti.engine.HistoryService;
import org.activiti.engine.IdentityService;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.history.HistoricProcessInstance;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.runtime.ProcessInstanceQuery;
import org.activiti.engine.task.Task;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 实例
 */
@RestController
@RequestMapping("/ProcessInstance")
public class InstanceController {

    @Autowired
    private RuntimeService runtimeService;
    @Autowired
    private IdentityService identityService;
    @Autowired
    private HistoryService historyService;
    @Autowired
    private TaskService taskService;
    @Autowired
    private RepositoryService  repositoryService;
    @Autowired
    private InstanceService instanceService;
    @Autowired
    private SysUserService sysUserService;

    /**
     * 查询
     * @param page
     * @param rows
     * @param key
     * @param userId
     * @param response
     * @return
     * @throws IOException
     */
    @RequestMapping(value = "/query.do")
    public String query(int page, int rows, String key, String userId, HttpServletResponse response) throws IOException {
        String result = "fail";
        // The query has no filter or ordering, so it covers every running instance; the key and
        // userId parameters do not narrow it.
        ProcessInstanceQuery query = runtimeService.createProcessInstanceQuery();
        //Activiti查询不经过PageHelper，用引擎自己的listPage分页，count取总数
        List<ProcessInstance> list = query.listPage((page - 1) * rows, rows);
        Page<Map<String, Object>> listmap = new Page<>(page, rows);
        listmap.setTotal(query.count());
        for (ProcessInstance pi : list) {
            // The start time and starter are not read from the runtime instance; they come from
            // the historic record of the same id.
            HistoricProcessInstance hpi = historyService.createHistoricProcessInstanceQuery()
                    .processInstanceId(pi.getProcessInstanceId()).singleResult();
            List<Task> tasks = taskService.createTaskQuery().processInstanceId(pi.getProcessInstanceId()).list();
            //流程实例可能停在多个任务上(并行分支)，也可能停在非用户任务上而没有任务
            ProcessDefinition processDefinition = repositoryService.createProcessDefinitionQuery()
                    .processDefinitionId(pi.getProcessDefinitionId())//从流程实例中查询流程定义id
                    .singleResult();
            Map<String, Object> map = new HashMap<>();
            map.put("id", pi.getId());
            map.put("name", processDefinition.getName());
            map.put("processDefinitionId", pi.getProcessDefinitionId());
            map.put("processInstanceId", pi.getProcessInstanceId());
            // Assignees are joined with commas, and unassigned tasks are skipped. Tasks assigned
            // to "a", nobody and "b" give "a,b", and with no assigned task the value stays null.
            String assignee = null;
            for (Task t : tasks) {
                if (t.getAssignee() != null) {
                    assignee = assignee == null ? t.getAssignee() : assignee + "," + t.getAssignee();
                }
            }
            map.put("assignee", assignee);//查询当前各任务的执行者及指派者，以逗号分隔
            map.put("isSuspended", pi.isSuspended());//是否暂停或相关服务暂停
            map.put("startTime", DateTools.DateToStr(hpi.getStartTime(),"yyyy-MM-dd HH:mm:ss"));
            // When there is no starter, the startUserId key is left out of the map entirely. When
            // present, it holds the looked-up user name, not the id.
            if(hpi.getStartUserId() != null){
                String userName = sysUserService.queryByUserId(hpi.getStartUserId());
                map.put("startUserId", userName);//创建流程的人名字
            }
            //计算耗时
            map.put("duration", DateTools.getDayHourMinSec(new Date(),hpi.getStartTime()));

            listmap.add(map);
        }
        PageInfo<Map<String, Object>> pageInfo = new PageInfo<>(listmap);
        result = JSON.toJSONString(pageInfo);
        return result;
    }

    /**
     * 启动
     * @param key
     * @param request
     * @return
     */
    @RequestMapping(value = "/start.do")
    public String start(String key, HttpServletRequest request) {
        String result = "fail";
        try{
            String userId = (String)request.getAttribute("userId");
            // The starting user comes from the request attribute, not from a request parameter.
            instanceService.start(key,userId);

            result = "success";
        }catch (Exception ex){
            ex.printStackTrace();
            result = "fail" + ex.getMessage();
        }finally {
            return result;
        }
    }

    /**
     * 删除流程实例
     *
     * @param instanceId
     * @param response
     */
    @RequestMapping(value = "/remove.do")
    public void delete(String instanceId,String userId, HttpServletRequest request, HttpServletResponse response) {
        String result = "fail";
        try {
            System.out.println(" instanceId="+instanceId);
            // 删除流程实例
            runtimeService.deleteProcessInstance(instanceId, "test");

            System.out.println("删除成功，instanceId="+instanceId);
            result = "success";
        }catch (Exception ex){
            ex.printStackTrace();
            result = "fail" + ex.getMessage();
        }finally {
            // delete returns void, so its result is written straight into the response by
            // Tools.out instead of being returned.
            Tools.out(response, result);
        }
    }

    /**
     * 暂停
     * @param instanceId
     * @param userId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/suspend.do")
    public String suspend(String instanceId, String userId, HttpServletRequest request, HttpServletResponse response) {
        String result = "fail";
        try{
            // This suspends a single instance by id; its definition is not touched.
            runtimeService.suspendProcessInstanceById(instanceId);

            result = "success";
        }catch (Exception ex){
            ex.printStackTrace();
            result = "fail" + ex.getMessage();
        }finally {
            return result;
        }
    }

    /**
     * 激活
     * @param instanceId
     * @param userId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/activate.do")
    public String activate(String instanceId, String userId, HttpServletRequest request, HttpServletResponse response) {
        String result = "fail";
        try{
            runtimeService.activateProcessInstanceById(instanceId);

            result = "success";
        }catch (Exception ex){
            ex.printStackTrace();
            result = "fail" + ex.getMessage();
        }finally {
            return result;
        }
    }
}
