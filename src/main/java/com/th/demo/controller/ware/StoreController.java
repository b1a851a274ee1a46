/*
 * Serves the stock-management endpoints under /WareStore, and each one follows the same pattern:
 * pull userId and belongId from request attributes, forward the request parameters to
 * StoreService, and return the service's string as the response body. Reads cover paged stock, the
 * layers of a stack, and stock by ware and stack. Writes cover a JSON-driven store update, changes
 * to a customer's name and address, moving stock to a new ware and stack, and changing customer
 * names. An exception at any step is printed and converted to a JSON error carrying
 * ResponseCodeMsg.CODE_EX and the exception message.
 */
package com.th.demo.controller.ware;

import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.service.ware.StoreService;
import com.th.demo.tools.JSONTools;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 库存管理Controller
 */
@RestController
@RequestMapping("/WareStore")
public class StoreController {
  /**
   * Spring sets this field after the no-argument constructor runs, so it is null inside the
   * constructor.
   */
  @Autowired
  public StoreService storeService;

  /**
   * Spring needs a usable constructor to create the bean; this one does no work and leaves all
   * setup to field injection.
   */
  public StoreController() {
  }
  /**
   * @Description: 根据查询条件，返回分页库存数据
   * @return json
   */
  @RequestMapping("/query.do")
  public String  query(int page, int rows, String wareName, String stackName,
                       HttpServletRequest request) {
    String result = "fail";
    try {
      String userId= (String) request.getAttribute("userId");
      String belongId= (String) request.getAttribute("belongId");

      // page and rows are bound as primitive ints, so a request missing either one fails during
      // Spring's parameter binding, before this method body runs.
      result = storeService.query(page, rows, wareName, stackName, userId, belongId);
    } catch (Exception ex) {
      ex.printStackTrace();
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;
  }
  
  /**
   * @Description: 根据库位ID返回层
   * @return json
   */
  @RequestMapping("/queryLayerByStackId.do")
  public String queryLayerByStackId(String stackId, HttpServletRequest request) {
    String result = "fail";
    try {
      String userId= (String) request.getAttribute("userId");
      String belongId= (String) request.getAttribute("belongId");

      // Only stackId selects the data here; userId and belongId travel alongside it to the
      // service.
      result = storeService.queryLayerByStackId(stackId, userId, belongId);
    } catch (Exception ex) {
      ex.printStackTrace();
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;
  }
  /**
   * @Description: 根据库位ID,仓库ID返回
   * @return json
   */
  @RequestMapping("/queryByWareIdStackId.do")
  public String queryByWareIdStackId(String wareId,String stackId, HttpServletRequest request) {
    String result = "fail";
    try {
      String userId= (String) request.getAttribute("userId");
      String belongId= (String) request.getAttribute("belongId");

      result = storeService.queryByWareIdStackId(wareId,stackId, userId, belongId);
    } catch (Exception ex) {
      ex.printStackTrace();
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;
  }
  /**
   * @Description: 更新库存
   * @return json
   */
  @RequestMapping("/modify.do")
  public String updateStore(String json, HttpServletRequest request) {
    String result = "fail";
    try {
      String userId= (String) request.getAttribute("userId");
      String belongId= (String) request.getAttribute("belongId");

      // The whole change arrives as one JSON string in the json parameter. This controller does
      // not parse it and leaves its format to StoreService.modify.
      result = storeService.modify( json, userId, belongId);
    } catch (Exception ex) {
      ex.printStackTrace();
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;  }

  /**
   * @Description: 库存查询
   * @return json
   */
  @RequestMapping("/queryStore.do")
  public String queryStore(int page, int rows, String wareName, String stackName, String model,String materialName,
      String standard, String customerName, String plateNo, String ordNo,String remark1,String fkcustmerName,  HttpServletRequest request) {
    String result = "fail";
    try {
      String userId= (String) request.getAttribute("userId");
      String belongId= (String) request.getAttribute("belongId");
      // This is the widest stock search: ten filters plus paging go to queryStore in the order
      // declared here. Adding a filter means keeping the controller and service parameter lists
      // aligned.
      result =
          storeService.queryStore(page, rows, wareName, stackName, model, materialName, standard, customerName, plateNo,ordNo, remark1, fkcustmerName, userId, belongId);
    } catch (Exception ex) {
      ex.printStackTrace();
      // Every endpoint in this class falls back the same way: the error becomes the response body,
      // so clients must inspect the returned JSON rather than the status code.
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;
  }
  /**
   * @Description: 修改客户
   * @return json
   */
  @RequestMapping("/modifyCustomer.do")
  public String  modifyCustomer(String id, String customerNameOld,String customerNameNew,HttpServletRequest request) {
    String result = "fail";
    try {
      String userId= (String) request.getAttribute("userId");
      String belongId= (String) request.getAttribute("belongId");
      result = storeService.modifyCustomer(id, customerNameOld, customerNameNew);
      
    } catch (Exception ex) {
      ex.printStackTrace();
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;
  }

  /**
   * @Description: 修改客户地址
   * @return json
   */
  @RequestMapping("/updateCustomerAddress.do")
  public String  updateCustomerAddress(String id, String customerAddressOld,String customerAddressNew,HttpServletRequest request) {
    String result = "fail";
    try {
      String userId= (String) request.getAttribute("userId");
      String belongId= (String) request.getAttribute("belongId");
      result = storeService.modifyCustomeradress(id, customerAddressOld,customerAddressNew);
    } catch (Exception ex) {
      ex.printStackTrace();
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;
  }

  /**
   * @Description: 库位 更改
   * @return json
   */
  @RequestMapping("/changeStack.do")
  public String  changeStack(String json,String newWare, String newStack,String newRemark1,String newRemark,HttpServletRequest request) {
    String result = "fail";
    try {
      String userId= (String) request.getAttribute("userId");
      String belongId= (String) request.getAttribute("belongId");
      // The json payload and the four new values go to the service together, so the move and the
      // remark changes are applied in one service call.
      result = storeService.changeStack(json, newWare, newStack,  newRemark1,  newRemark, userId, belongId);
      
    } catch (Exception ex) {
      ex.printStackTrace();
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;
  }

  /**
   * @Description: 库存调账 更改 厂家名称
   * @return json
   */
  @RequestMapping("/changeCustName.do")
  public String  changeCustName(String json,String newCustomername,String newFKCustomername,HttpServletRequest request) {
    String result = "fail";
    try {
      String userId= (String) request.getAttribute("userId");
      String belongId= (String) request.getAttribute("belongId");
      // Passes json together with both new names in a single service call, so neither name is
      // changed through a separate request.
      result = storeService.changeCustName(json, newCustomername, newFKCustomername, userId, belongId);
      
    } catch (Exception ex) {
      ex.printStackTrace();
      result = JSONTools.toString(ResponseCodeMsg.CODE_EX, ex.getMessage());
    }
    return result;
  }
}
