package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.MoveRecordService;
import com.th.demo.tools.DateTools;
import com.th.demo.tools.JSONTools;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * moveRecord Controller file
 */
@RestController
@RequestMapping("/WareMoveRecord")
public class MoveRecordController {
    @Autowired
    public MoveRecordService moveRecordService;

    /**
     * Take responsibility for Search the MoveRecord information according to several incoming parameters.
     * @param page The current page.
     * @param rows The number of records are displayed on each page.
     * @param wareNameOld The old warehouse name.
     * @param wareNameNew The new warehouse name.
     * @param stackNameOld The old stack name.
     * @param stackNameNew The new stack name.
     * @param model Brand of the material.
     * @param materialName The name of the material.
     * @param standard The standard of the material.
     * @param customerName The name of the customer who owns the material.
     * @param plateNo The plate number.
     * @param pFromDate Starting date.
     * @param pToDate End date.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/query.do", method = RequestMethod.POST)
    public String query(int page, int rows, String wareNameOld, String wareNameNew, String stackNameOld,
                        String stackNameNew, String model, String materialName, String standard,
                        String customerName, String plateNo, String pFromDate, String pToDate, HttpServletRequest request) {
        // Only POST reaches this query, while queryTotal below has no method restriction and
        // accepts GET as well. A client calling both must allow for that.
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            // These come from request attributes, not parameters, and are null when nothing
            // earlier in the request set them.
            String belongId = (String) request.getAttribute("belongId");

            // The dates are named pFromDate and pToDate here, not fromDate and toDate as in the
            // in-record query, and must be sent under these names. Both use a four-digit year and
            // 24-hour time with seconds, and a parse exception ends in the CODE_EX reply.
            Date df = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
            Date dt = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");

            result = moveRecordService.query(page, rows, wareNameOld, wareNameNew, stackNameOld, stackNameNew,
                    model, materialName, standard, customerName, plateNo, df, dt, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            // Returning from finally drops anything thrown, including Errors, and returns result
            // as it stands.
            return result;
        }
    }

    /**
     * Calculate the number of the moveRcord information according to several incomning parameters.
     * @param page The current page.
     * @param rows The number of records are displayed on each page.
     * @param wareNameOld The old warehouse name.
     * @param wareNameNew The new warehouse name.
     * @param stackNameOld The old stack name.
     * @param stackNameNew The new stack name.
     * @param model Brand of the material.
     * @param materialName The name of the material.
     * @param standard The standard of the material.
     * @param customerName The name of the customer who owns the material.
     * @param plateNo The plate number.
     * @param pFromDate Starting date.
     * @param pToDate End date.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping("/queryTotal.do")
    public String queryTotal(int page, int rows, String wareNameOld, String wareNameNew, String stackNameOld,
                             String stackNameNew, String model, String materialName, String standard,
                             String customerName, String plateNo, String pFromDate, String pToDate,
                             HttpServletRequest request) {
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            Date df = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
            Date dt = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");

            result = moveRecordService.queryTotal(page, rows, wareNameOld, wareNameNew, stackNameOld,
                    stackNameNew, model, materialName, standard, customerName, plateNo, df, dt, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }
}
