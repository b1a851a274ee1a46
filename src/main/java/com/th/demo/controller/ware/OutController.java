package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.OutService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * out Controller file
 */
@RestController
@RequestMapping("/WareOut")
public class OutController {
    @Autowired
    public OutService outService;

    /**
     * Conduct outing warehouse process entity and record out data.
     * @param json Outing warehouse multi-stack information.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/out.do", method = RequestMethod.POST)
    public String out(String json, HttpServletRequest request) {
        // Any Exception from the service becomes a CODE_EX reply carrying its message. Because the
        // return sits in finally, nothing propagates out of this method.
        String result = "fail";
        try {
            // Identity comes from request attributes set on the server side; a missing attribute
            // gives null.
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            // The json text is forwarded as it arrived; this method neither parses nor checks it.
            result = outService.out(json, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Outgoing warehouse by distribution.
     * @param json Outing warehouse stack information.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/outByDistribution.do", method = RequestMethod.POST)
    public String outByDistribution(String json, HttpServletRequest request) {
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            result = outService.outByDistribution(json, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Outgoing warehouse cancellation process.
     * @param json Outgoing cancel multi-stack information.
     * @param to The target stack.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/back.do", method = RequestMethod.POST)
    public String back(String json, String to, HttpServletRequest request) {
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            // to is passed to the service as given; this method does not compare it with the
            // stacks named in json.
            result = outService.back(json, to, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Change outgoing license plate.
     * @param distId The delivery document number.
     * @param carNo The new outgoing license plate.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/changeCarNo.do", method = RequestMethod.POST)
    public String changeCarNo(String distId, String carNo, HttpServletRequest request) {
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            result = outService.changeCarNo(distId, carNo, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }
}
