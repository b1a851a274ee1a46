/*
 * REST endpoints under /ProcessDeployment manage Activiti process definitions through the engine's
 * RepositoryService. query pages definitions for one key, newest version first, and maps each to a
 * plain map serialized as a PageHelper PageInfo. remove, suspend and activate each make one
 * repository call and return "success", or "fail" followed by the exception message. showImage
 * streams the deployment's PNG resource straight into the servlet response.
 */
package com.th.demo.controller.process;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.repository.ProcessDefinitionQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 流程部署
 */
@RestController
@RequestMapping("/ProcessDeployment")
public class DeploymentController {

    @Autowired
    private RepositoryService  repositoryService;
    @Autowired
    private RuntimeService runtimeService;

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
        // This filters to a single process definition key and sorts descending by version, so the
        // latest version heads the first page.
        ProcessDefinitionQuery query = repositoryService.createProcessDefinitionQuery().
                processDefinitionKey(key).orderByProcessDefinitionVersion().desc();
        //Activiti查询不经过PageHelper，用引擎自己的listPage分页，count取总数
        List<ProcessDefinition> list = query.listPage((page - 1) * rows, rows);
        // The Page is created with the requested page and size so that PageInfo reports them.
        // Because the list holds only one slice, the total must come from count() and not from the
        // list's size.
        Page<Map<String, Object>> listmap = new Page<>(page, rows);
        listmap.setTotal(query.count());

        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", list.get(i).getId());
            map.put("key", list.get(i).getKey());
            map.put("deploymentId", list.get(i).getDeploymentId());
            map.put("version", list.get(i).getVersion());
            map.put("name", list.get(i).getName());
            // The key is named suspensionState, but it carries the boolean from isSuspended()
            // rather than a numeric state.
            map.put("suspensionState", list.get(i).isSuspended());
            listmap.add(map);
        }
        // PageInfo takes its page number, page size and total from the Page, and the fastjson
        // output is the whole PageInfo object.
        PageInfo<Map<String, Object>> pageInfo = new PageInfo<>(listmap);
        result = JSON.toJSONString(pageInfo);
        return result;
    }

    /**
     * 删除
     * @param deploymentId
     * @param userId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/remove.do")
    public String remove(String deploymentId,String userId, HttpServletRequest request, HttpServletResponse response) {
        String result = "fail";
        try{
            repositoryService.deleteDeployment(deploymentId);
            result = "success";
        }catch (Exception ex){
            ex.printStackTrace();
            // The message is appended with no separator; an exception message "x" produces
            // "failx".
            result = "fail" + ex.getMessage();
        }finally {
            return result;
        }
    }

    /**
     * 暂停
     * @param definitionId
     * @param userId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/suspend.do")
    public String suspend(String definitionId, String userId, HttpServletRequest request, HttpServletResponse response) {
        String result = "fail";
        try{
            // This suspends only the definition, so no new instances can be started from it. The
            // single-argument form leaves running instances as they are.
            repositoryService.suspendProcessDefinitionById(definitionId);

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
     * @param definitionId
     * @param userId
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/activate.do")
    public String activate(String definitionId, String userId, HttpServletRequest request, HttpServletResponse response) {
        String result = "fail";
        try{
            repositoryService.activateProcessDefinitionById(definitionId);

            result = "success";
        }catch (Exception ex){
            ex.printStackTrace();
            result = "fail" + ex.getMessage();
        }finally {
            return result;
        }
    }

    /**
     * 查看图片
     * @param deploymentId
     * @param request
     * @param response
     */
    @RequestMapping(value = "/showImage.do")
    public void showPng(String deploymentId, HttpServletRequest request, HttpServletResponse response) {
        String result = "fail";
        try{
            List<String> names = repositoryService.getDeploymentResourceNames(deploymentId);
            String imageName = null;
            for (String name : names) {
                // This is a substring match, and the loop keeps overwriting, so when several names
                // contain ".png" the last one listed is used.
                if(name.indexOf(".png") >= 0) {
                    imageName = name;
                }
            }
            // With no PNG resource, nothing is written and the response body stays empty.
            if(imageName != null) {
                InputStream in = repositoryService.getResourceAsStream(deploymentId, imageName);
                OutputStream out = response.getOutputStream();
                // The resource is copied in 1024-byte chunks until read returns -1. The bytes go
                // out raw, and no content type is set here.
                byte[] b = new byte[1024];
                int len = -1;
                while((len = in.read(b)) != -1) {
                    out.write(b,0,len);
                }
                out.close();
                in.close();
            }
            result = "success";
        }catch (Exception ex){
            // Failures are only printed; the client receives whatever bytes were already written
            // before the error.
            ex.printStackTrace();
        }
    }

}
