package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.MoveService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * move Controller file
 */
@RestController
@RequestMapping("/WareMove")
public class MoveController {
    @Autowired
    public MoveService moveService;

    /**
     * Move the selected material stack to the top.
     * @param json Json information with selected material.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/top.do", method = RequestMethod.POST)
    public String top(String json, HttpServletRequest request) {
        // Each handler keeps its own local result. A thrown Exception becomes a CODE_EX reply, and
        // the return in finally means the method itself never throws.
        String result = "fail";
        try {
            // userId and belongId come from request attributes set on the server side, not from
            // the posted form. Either one is null if it was not set.
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            result = moveService.top(json, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Move the selected material stack up.
     * @param json Json information with selected material.
     * @param step Step.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/up.do", method = RequestMethod.POST)
    public String up(String json, int step, HttpServletRequest request) {
        // step is a primitive int, so a missing or non-numeric step fails during binding, before
        // this try, and does not produce the CODE_EX reply.
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            result = moveService.up(json, step, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Move the selected material stack down.
     * @param json Json information with selected material.
     * @param step Step.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/down.do", method = RequestMethod.POST)
    public String down(String json, int step, HttpServletRequest request) {
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            // step goes to the service unchecked; this method does not reject zero or negative
            // values.
            result = moveService.down(json, step, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Check a move between stacks.
     * @param json Json information with selected material.
     * @param from from stack.
     * @param to to stack.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/moveCheck.do", method = RequestMethod.POST)
    public String moveCheck(String json, String from, String to, HttpServletRequest request) {
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            result = moveService.moveCheck(json, from, to, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Move the designated layer to the designated stack.
     * @param json Json information with selected material.
     * @param from from stack.
     * @param to to stack.
     * @param layer the layer of material.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/move.do", method = RequestMethod.POST)
    public String move(String json, String from, String to, int layer, HttpServletRequest request) {
        // layer, like step, is a required primitive int that is bound before the method body runs.
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            result = moveService.move(json, from, to, layer, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }
}
