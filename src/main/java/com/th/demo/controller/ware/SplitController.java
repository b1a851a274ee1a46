package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.SplitService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Split the controller layer of the material's associated order record.
 */
@RestController
@RequestMapping("/WareSplit")
public class SplitController {
    @Autowired
    public SplitService splitService;

    /**
     * Split the selected material stack.
     * @param json Multi-stack information.
     * @param splitCount The count to split off.
     * @param splitWeight The weight to split off.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/split.do", method = RequestMethod.POST)
    public String split(String json, String splitCount, String splitWeight, HttpServletRequest request) {
        // splitCount and splitWeight are forwarded as raw strings, with no numeric parsing or
        // checks here. Any Exception from the service becomes a CODE_EX reply instead of
        // propagating.
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            result = splitService.split(json, splitCount, splitWeight, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }
}
