package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.InRecordService;
import com.th.demo.tools.DateTools;
import com.th.demo.tools.JSONTools;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * inRecord Controller file
 */
@RestController
@RequestMapping("/WareInRecord")
public class InRecordController {
    @Autowired
    public InRecordService inRecordService;

    /**
     * Take charge of Search  in_record information based on a bunch of input variables.
     * @param page The current page.
     * @param rows The number of records are displayed on each page.
     * @param wareName Warehouse name.
     * @param stackName The name of the platform on which the material is placed.
     * @param model The brand of the material.
     * @param materialName The name of the material .
     * @param standard The standard of the material.
     * @param customerName The name of the customer who owns the material.
     * @param plateNo The plate number.
     * @param fromDate The start date.
     * @param toDate The end date.
     * @param ordNo order number
     * @param carNo The number of the car.
     * @param tallyPeople People who count the goods.
     * @param fkComponyName The company name.
     * @param remark1 Remarks.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping("/query.do")
    public String query(int page, int rows, String wareName, String stackName, String model, String materialName,
                        String standard, String customerName, String plateNo, String fromDate,
                        String toDate, String ordNo, String carNo,
                        String tallyPeople, String fkComponyName, String remark1,
                        HttpServletRequest request) {
        // Spring binds each argument by its name, so renaming a parameter changes what the client
        // must send. page and rows are primitive ints, so if either is missing, binding fails
        // before this method runs and the catch below never sees it.
        String result = "fail";
        try {
            // Caller identity comes from request attributes, which are set on the server side, not
            // from request parameters. Either value is null when nothing earlier in the request
            // has set it, and a non-String value makes the cast throw into the catch.
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            // Both bounds use a four-digit year and 24-hour time with seconds. A parse exception
            // becomes the CODE_EX reply below.
            Date df = DateTools.StrToDate(fromDate, "yyyy-MM-dd HH:mm:ss");// the start date
            Date dt = DateTools.StrToDate(toDate, "yyyy-MM-dd HH:mm:ss");// the end date

            result = inRecordService.query(page, rows, wareName, stackName, model, materialName, standard,
                    customerName, plateNo, df, dt, userId, belongId, ordNo, carNo,
                    tallyPeople, fkComponyName, remark1);
        } catch (Exception ex) {
            ex.printStackTrace();
            // getMessage() may be null, for example for a NullPointerException.
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            // Because the return sits in finally, this method never throws. Anything raised in the
            // try or the catch, including an Error the catch does not take, is dropped, and result
            // is returned, still "fail" if nothing set it.
            return result;
        }
    }

    /**
     * Calculate the number of in_record entries that meet the requirement(System).
     * @param page The current page
     * @param rows The number of records are displayed on each page
     * @param wareName Warehouse name
     * @param stackName The name of the platform on which the material is placed
     * @param model The brand of the material
     * @param materialName The name of the material
     * @param standard The standard of the material
     * @param customerName The name of the customer who owns the material
     * @param plateNo The plate number.
     * @param fromDate The start date.
     * @param toDate The end date.
     * @param ordNo order number
     * @param carNo The number of the car.
     * @param tallyPeople People who count the goods.
     * @param fkComponyName The company name.
     * @param remark1 Remarks.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping("/queryTotal.do")
    public String queryTotal(int page, int rows, String wareName, String stackName, String model, String materialName,
                             String standard, String customerName, String plateNo, String fromDate ,
                             String toDate, String ordNo, String carNo,
                             String tallyPeople, String fkComponyName, String remark1,
                             HttpServletRequest request) {
        // Binding and error handling match query. This mapping also sets no HTTP method, so it
        // answers GET as well as POST.
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            Date df = DateTools.StrToDate(fromDate, "yyyy-MM-dd HH:mm:ss");// the start date
            Date dt = DateTools.StrToDate(toDate, "yyyy-MM-dd HH:mm:ss");// the end date

            result = inRecordService.queryTotal(page, rows, wareName, stackName, model, materialName, standard,
                    customerName, plateNo, df, dt, userId, belongId, ordNo, carNo, tallyPeople,
                    fkComponyName, remark1);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Make adjustments to the entering information.
     * @param json Store in_record information as json.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping(value = "/updateIn.do", method = RequestMethod.POST)
    public String updateIn(String json, HttpServletRequest request) {
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            // The json text goes to the service as it arrived; this controller does not parse or
            // check it.
            result = inRecordService.updateIn(json, userId, belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
        } finally {
            return result;
        }
    }

    /**
     * Cancel the selected information of in_record.
     * @param json Store in_record information as json.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping("/deleterecord.do")
    public String deleterecord(String json, HttpServletRequest request) {
        String result = "fail";
        try {
            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");

            // Unlike updateIn, deleterecord.do sets no HTTP method, so a GET carrying a json
            // parameter also reaches this delete.
            result =inRecordService.deleterecord(json,userId,belongId);

        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX,ex.getMessage());
        }finally {

            return result;
        }

    }

    /**
     * Conduct Modification In_date on in_record information based on a bunch of input variables.
     * @param json Store in_record information as json.
     * @param ChangeInDtm The modified date.
     * @param request The request carrying userId and belongId.
     * @return {@link String}
     */
    @RequestMapping("/changeRecordInDtm.do")
    public String changeRecordInDtm(String json , String ChangeInDtm, HttpServletRequest request) {
        String result = "fail";
        try {
            //request down userId,belongId

            String userId = (String) request.getAttribute("userId");
            String belongId = (String) request.getAttribute("belongId");
            // The request parameter must be spelled ChangeInDtm, capital C included, because
            // binding matches the Java parameter name. The value uses the same pattern as the
            // query dates.
            Date dt = DateTools.StrToDate(ChangeInDtm, "yyyy-MM-dd HH:mm:ss");// user input

            result =inRecordService.changeRecordInDtm(json,dt,userId,belongId);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = JSONTools.toString(ResponseCodeMsg.CODE_EX,ex.getMessage());
        }finally {
            return result;
        }
    }

}
