package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.OutRecordService;
import com.th.demo.tools.DateTools;
import com.th.demo.tools.JSONTools;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * outRecord the controller layer of the material leaving the warehouse.
 */
@RestController
@RequestMapping("/WareOutRecord")
public class OutRecordController {
    @Autowired
    public OutRecordService outRecordService;

    /**
     * Take responsibility for finding the out_record according to several incoming parameters.
     * @param page The current page.
     * @param rows The number of records are displayed on each page.
     * @param wareName The name of the warehouse.
     * @param stackName The name of the stack.
     * @param model The brand of the material.
     * @param materialName The name of the material.
     * @param standard The standard of the material.
     * @param customerName The name of the customer who belongs to the material.
     * @param plateNo The plate number.
     * @param pFromDate The start date.
     * @param pToDate The end date.
     * @param carNo The number of the car.
     * @param tallyPeople People who count the goods.
     * @param ordNo order number
     * @param fkComponyName The company name.
     * @param remark1 Remarks.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping("/query.do")
    public String query(int page, int rows, String wareName, String stackName, String model,
                        String materialName, String standard, String customerName, String plateNo,
                        String pFromDate, String pToDate, String carNo, String tallyPeople, String ordNo,
                        String fkComponyName, String remark1, HttpServletRequest request) {
        // Spring binds each argument by name. page and rows are primitive ints, so leaving either
        // out fails during binding, outside this try. No HTTP method is set, so GET works too.
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            // Dates must use a four-digit year and 24-hour time with seconds. A parse exception
            // lands in the catch.
            Date df = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
            Date dt = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");
            result = outRecordService.query(page, rows, wareName, stackName, model, materialName, standard,
                    customerName, plateNo, df, dt, userId, belongId, carNo, tallyPeople, ordNo,
                    fkComponyName, remark1);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Take responsibility for calculating the totals of the out_record matching the parameters.
     * @param page The current page.
     * @param rows The number of records are displayed on each page.
     * @param wareName The name of the warehouse.
     * @param stackName The name of the stack.
     * @param model The brand of the material.
     * @param materialName The name of the material.
     * @param standard The standard of the material.
     * @param customerName The name of the customer who belongs to the material.
     * @param plateNo The plate number.
     * @param pFromDate The start date.
     * @param pToDate The end date.
     * @param carNo The number of the car.
     * @param tallyPeople People who count the goods.
     * @param ordNo order number
     * @param fkComponyName The company name.
     * @param remark1 Remarks.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping("/queryTotal.do")
    public String queryTotal(int page, int rows, String wareName, String stackName, String model,
                             String materialName, String standard, String customerName, String plateNo,
                             String pFromDate, String pToDate, String carNo, String tallyPeople, String ordNo,
                             String fkComponyName, String remark1, HttpServletRequest request) {
        // Inputs and binding are the same as in query, and page and rows are forwarded to the
        // total as well.
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            Date df = DateTools.StrToDate(pFromDate, "yyyy-MM-dd HH:mm:ss");
            Date dt = DateTools.StrToDate(pToDate, "yyyy-MM-dd HH:mm:ss");

            result = outRecordService.queryTotal(page, rows, wareName, stackName, model, materialName, standard,
                    customerName, plateNo, df, dt, userId, belongId, carNo, tallyPeople, ordNo,
                    fkComponyName, remark1);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Take responsibility for saving the verification of the selected out_record.
     * @param json Store out_record information as json.
     * @param accWgt The weight in the verification.
     * @param accAmt The amount for verification.
     * @param invoiceAmt Invoicing amount.
     * @param accDate The date of the verification.
     * @param accReminder Remarks.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/saveVerifyAcc.do", method = RequestMethod.POST)
    public String saveVerifyAcc(String json, String accWgt, String accAmt, String invoiceAmt, String accDate,
                                String accReminder, HttpServletRequest request) {
        // accWgt, accAmt, invoiceAmt and accDate arrive as raw strings. Unlike the Dtm handlers,
        // this method does not parse accDate, so its format is left to the service.
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            result = outRecordService.saveVerifyAcc(json, accWgt, accAmt, invoiceAmt, accDate, accReminder, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Take responsibility for adjusting the price of the selected out_record.
     * @param json Store out_record information as json.
     * @param modPrice The adjusted price.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/savePriceMod.do", method = RequestMethod.POST)
    public String savePriceMod(String json, String modPrice, HttpServletRequest request) {
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            // modPrice is forwarded as a raw string; this method does not parse or range-check it.
            result = outRecordService.savePriceMod(json, modPrice, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Take responsibility for undoing the selected outRecord information.
     * @param json Store out_record information as json.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/deleterecord.do", method = RequestMethod.POST)
    public String deleterecord(String json, HttpServletRequest request) {
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            // The handler is deleterecord and the service method is deleteRecord. This mapping is
            // POST-only, unlike changeRecordOutDtm.do below.
            result = outRecordService.deleteRecord(json, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Take responsibility for  modifying the selected outRecord information.
     * @param json Store out_record information as json.
     * @param ChangeOutDtm The Modified Date.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping("/changeRecordOutDtm.do")
    public String changeRecordOutDtm(String json, String ChangeOutDtm, HttpServletRequest request) {
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");
            // The request parameter must be spelled ChangeOutDtm with a capital C, because binding
            // matches the Java parameter name.
            Date dt = DateTools.StrToDate(ChangeOutDtm, "yyyy-MM-dd HH:mm:ss");// user input

            result = outRecordService.changeRecordOutDtm(json, dt, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            // The return in finally drops anything still thrown, including Errors the catch does
            // not take, and returns result, which stays "fail" in that case.
            return result;
        }
    }
}
