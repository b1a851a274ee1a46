/*
 * Serves warehouse stock rows (Store) kept in stacks. It reads a stack's top layer, lists stock
 * with filters and optional paging, and edits rows while logging each edit. Reads go through
 * StoreMapper and come back as JSON strings from JSONTools, with PageHelper paging set up directly
 * before the query it should page. Edits parse Store JSON, change the customer, address, stack,
 * layer or remarks, and write each row back by primary key. Customer and address edits add a
 * ChangeRecord from WareTools.getChangeRecord, and stack moves add a MoveRecord from
 * getMoveRecord, each built before the row is altered.
 */
package com.th.demo.service.impl.ware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.th.demo.mapping.maint.CustomerMapper;
import com.th.demo.mapping.maint.StackMapper;
import com.th.demo.mapping.ware.ChangeRecordMapper;
import com.th.demo.mapping.ware.MoveRecordMapper;
import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.maint.Customer;
import com.th.demo.model.maint.Stack;
import com.th.demo.model.system.ResponseCodeMsg;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.ware.ChangeRecord;
import com.th.demo.model.ware.MoveRecord;
import com.th.demo.model.ware.Store;
import com.th.demo.service.ware.StoreService;
import com.th.demo.tools.JSONTools;
import com.th.demo.tools.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("StoreService")
public class StoreServiceImpl implements StoreService {
	@Autowired
	public ChangeRecordMapper changeRecordMapper;
	@Autowired
	public StoreMapper storeMapper;
	@Autowired
	public StackMapper stackMapper;
	@Autowired
	public MoveRecordMapper moveRecordMapper;
	@Autowired
	public CustomerMapper customerMapper;

	@Override
	public String queryLayerByStackId(String stackId, String userId, String belongId) {
		String result = "fail";
		String layer = storeMapper.selectLayerByStackId(stackId, belongId);
		if (layer == null) {// 没有查到则该堆位是空的，层为0
			layer = "0";
		}
		// The reply is the next free layer: a top layer of "3" gives 4, and an empty stack (null,
		// set to "0" above) gives 1.
		int nextLayer=Integer.parseInt(layer)+1;
		result = JSONTools.toStringyyyyMMddHHmmss(nextLayer);
		return result;
	}
	@Override
	public String queryByWareIdStackId(String wareId, String stackId, String userId, String belongId) {
		String result = "fail";
		List<Store> list = storeMapper.selectByWareIdStackId(wareId, stackId, belongId);
		result = JSONTools.toStringyyyyMMddHHmmss(list);
		return result;
	}

	@Override
	public String query(int page, int rows, String wareName, String stackName, String userId, String belongId) {
		String result = "fail";
		// PageHelper.startPage pages only the next query run on this thread, so it must stay
		// directly before storeMapper.select.
		PageHelper.startPage(page, rows);
		List<Store> list = storeMapper.select(wareName, stackName,userId, belongId);
		PageInfo<Store> pageInfo = new PageInfo(list);
		result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
		return result;
	}

	@Override
	public String modify(String json, String userId, String belongId) {
		String result = "fail";
		// The parsed JSON must carry the primary key, because updateByPrimaryKey uses it to find
		// the row to write.
		Store store = JSON.parseObject(json, Store.class);
		int num = storeMapper.updateByPrimaryKey(store);
		result = Tools.moreThanZeroResultJSON(num);
		return result;
	}

	/**
	 * 库位查询通用查询
	 */
	@Override
	public String queryStore(int page, int rows, String wareName, String stackName, String model, String materialName,
			String standard, String customerName, String plateNo,String ordNo,String remark1,String fkcustmerName, String userId, String belongId) {
		String result = "fail";
		List<String> pltNos = new ArrayList<String>();
		List<String> ordNos = new ArrayList<String>();
		// A comma in plateNo or ordNo turns it into a list for the mapper, so "A1,B2" gives [A1,
		// B2]. Without a comma the list stays empty, and the raw string is passed in every case.
		// Both strings must be non-null, because indexOf is called on them.
		if(plateNo.indexOf(",") != -1){
			pltNos = Arrays.asList(plateNo.split(","));
		}
		if(ordNo.indexOf(",") != -1){
			ordNos = Arrays.asList(ordNo.split(","));
		}
		// A page or rows of -1 turns paging off, and the whole filtered list is returned instead
		// of a PageInfo.
		if (page != -1 && rows != -1) {
			PageHelper.startPage(page, rows);
			List<Store> list = storeMapper.selectStore(wareName, stackName, model, materialName, standard, customerName, plateNo,ordNo,pltNos,ordNos,
					userId, belongId,remark1,fkcustmerName);
			PageInfo<Store> pageInfo = new PageInfo(list);
			result = JSONTools.toStringyyyyMMddHHmmss(pageInfo);
		} else {
			List<Store> list = storeMapper.selectStore(wareName, stackName, model, materialName, standard, customerName,
					plateNo,ordNo,pltNos,ordNos, userId, belongId,remark1,fkcustmerName);
			result = JSONTools.toStringyyyyMMddHHmmss(list);
		}
		return result;
	}

	/**
	 * 描述：修改一盘货物的客户，写一条变更记录
	 */
	@Override
	public String modifyCustomer(String id, String customerNameOld, String customerNameNew) {
		String result = "fail";
		int num = 0;
		Store store = storeMapper.selectByPrimaryKey(id);
		// The new customer is looked up by name within the row's belongId, and an unknown name
		// ends the call before anything is written.
		Customer customer = customerMapper.selectByName(customerNameNew, store.getBelongId());
		if (customer == null) {
			return JSONTools.toString(ResponseCodeMsg.CODE_EX, "没有找到该客户");
		}
		// The record is built before setCustomer, so its old and new customer both hold the
		// current name, and only the new name is replaced. It is given a null user.
		ChangeRecord record = WareTools.getChangeRecord(store, null, store.getBelongId());
		store.setCustomer(customer);
		record.setCustomerNameNew(customer.getName());
		num = storeMapper.updateByPrimaryKey(store);
		num += changeRecordMapper.insert(record);
		result = Tools.moreThanZeroResultJSON(num);
		return result;
	}

	/**
	 * 描述：修改一盘货物的收货地址，写一条变更记录
	 */
	@Override
	public String modifyCustomeradress(String id, String customerAddressOld, String customerAddressNew) {
		String result = "fail";
		int num = 0;
		Store store = storeMapper.selectByPrimaryKey(id);
		// As in modifyCustomer, the record is taken before the address changes, so its old address
		// is the stored one.
		ChangeRecord record = WareTools.getChangeRecord(store, null, store.getBelongId());
		store.setReceiveAddress(customerAddressNew);
		record.setReceiveAddressNew(customerAddressNew);
		num = storeMapper.updateByPrimaryKey(store);
		num += changeRecordMapper.insert(record);
		result = Tools.moreThanZeroResultJSON(num);
		return result;
	}

	/**
	 *更换库位
	 */
	@Override
	public String changeStack(String json, String newWare, String newStack, String newRemark1, String newRemark, String userId, String belongId) {
		String result = "fail";
		int num = 0;
		// Every Store in the JSON array goes to the same target stack, in array order.
		List<Store> listStore = JSON.parseObject(json, new TypeReference<List<Store>>(){});
		int layerNew = 0, layerOld = 0, layer = 0;
		// The move runs only when both the target ware and stack names are non-empty. Otherwise
		// only the remark loop below runs.
		if(newWare != null && !newWare.equals("") && newStack != null && !newStack.equals("")) {
			Stack toStack = stackMapper.selectByWareNameStackName(newWare, newStack, userId,belongId);
			if(toStack == null) {
				return JSONTools.toString(ResponseCodeMsg.CODE_EX, "没有找到该垛位信息");
			}
			// The target's top layer is read once, so new layers count on from it rather than from
			// a fresh read for each store.
			String topLayer = storeMapper.selectLayerByStackId(toStack.getId(), belongId);
			// 垛位为空时当前层为0
			int currentLayer = topLayer == null ? 0 : Integer.parseInt(topLayer);
			for (int i = 0; i < listStore.size(); i++) {
				layerOld = listStore.get(i).getLayer();
				if (toStack.getIsLayer().equals("0")) {// 不分层
					layerNew = 0;
				} else if (toStack.getIsLayer().equals("1")) {// 分层
					// On layered stacks the moved stores go on top in list order: with a top layer
					// of 5, three stores get layers 6, 7 and 8.
					layerNew = currentLayer + 1 + i;
				} else if (toStack.getIsLayer().equals("2")) {// 按层堆放
					// layer is never changed from 0, so this case also gives layer 0.
					layerNew = layer;
				}
				// The old stack is captured and given the store's old ware before the store is
				// repointed, because getMoveRecord reads the old ware name from it.
				Stack fromStack = listStore.get(i).getStack();
				fromStack.setWare(listStore.get(i).getWare());
				listStore.get(i).setWare(toStack.getWare());
				listStore.get(i).setStack(toStack);
				listStore.get(i).setLayer(layerNew);

				MoveRecord moveRecord = getMoveRecord(listStore.get(i), fromStack, toStack, layerNew,
						layerOld, userId);
				num = moveRecordMapper.insert(moveRecord);
				num += storeMapper.updateByPrimaryKey(listStore.get(i));
			}
		}
		// This loop runs for every store, with or without a move, and writes each row again. A
		// remark of "0" clears the field to empty, and a null or empty remark leaves it unchanged.
		for (int i = 0; i < listStore.size(); i++) {// 修改Remakr1
			if (newRemark1 != null && !newRemark1.equals("")) {
				if (newRemark1.equals("0")) {
					listStore.get(i).setRemark1("");
				} else {
					listStore.get(i).setRemark1(newRemark1);
				}
			}
			if (newRemark != null && !newRemark.equals("")) {// 修改Remark
				if (newRemark.equals("0")) {
					listStore.get(i).setRemark("");
				} else {
					listStore.get(i).setRemark(newRemark);
				}
			}
			num = storeMapper.updateByPrimaryKey(listStore.get(i));
		}
		// num holds only the last store's update count, and with an empty list it stays 0.
		result = Tools.moreThanZeroResultJSON(num);
		return result;
	}
	/**
	 * 修改客户名称
	 */
	@Override
	public String changeCustName(String json, String newCustomername, String newFKCustomername, String userId, String belongId) {
		String result = "fail";
		int num = 0;
		List<Store> listStore = JSON.parseObject(json, new TypeReference<List<Store>>(){});
		int layerNew = 0, layerOld = 0, layer = 0;
		Customer customer = new Customer() ;
		Customer fkcustomer = new Customer() ;
		// Both customers are looked up before the loop, so an unknown name returns an error before
		// any row is updated.
		if (newCustomername != null && !newCustomername.equals("")) {// 修改客户名称
			customer = customerMapper.selectByName(newCustomername, belongId);
			if (customer == null) {
				return JSONTools.toString(ResponseCodeMsg.CODE_EX, "没有找到该客户");
			}
		}
		if (newFKCustomername != null && !newFKCustomername.equals("")) {// 修改返库客户名称
			fkcustomer = customerMapper.selectByName(newFKCustomername, belongId);
			if (fkcustomer == null) {
				return JSONTools.toString(ResponseCodeMsg.CODE_EX, "没有找到该返库客户");
			}
		}
		for (int i = 0; i < listStore.size(); i++) {// 修改客户
			if (newCustomername != null && !newCustomername.equals("")) {// 修改客户名称
				listStore.get(i).setCustomer(customer);
				num = storeMapper.updateByPrimaryKey(listStore.get(i));
			}
			if (newFKCustomername != null && !newFKCustomername.equals("")) {// 修改返库客户名称
				// The return customer is saved by id through the separate updateFkById call.
				listStore.get(i).setFkComponyId(fkcustomer.getId());
				num = storeMapper.updateFkById(listStore.get(i));
			}
		}
		// The reply reflects only the count of the last update made in the loop.
		result = Tools.moreThanZeroResultJSON(num);
		return result;
	}

	/**
	 * Builds the move log from the store after it has moved, plus the old stack, old layer and old
	 * ware passed in. Both stacks must carry a ware, and the store a material and a customer,
	 * because their names are read without null checks.
	 */
	private MoveRecord getMoveRecord(Store store, Stack fromStack, Stack toStack, int layerNew, int layerOld,
			String userId) {
		MoveRecord moveRecord = new MoveRecord();
		moveRecord.setWareNameOld(fromStack.getWare().getName());
		moveRecord.setWareNameNew(toStack.getWare().getName());
		moveRecord.setStackNameOld(fromStack.getName());
		moveRecord.setStackNameNew(toStack.getName());
		moveRecord.setLayerOld(layerOld);
		moveRecord.setLayerNew(layerNew);
		moveRecord.setMaterialName(store.getMaterial().getName());
		moveRecord.setStandard(store.getMaterial().getStandard());
		moveRecord.setModel(store.getModel());
		moveRecord.setCustomerName(store.getCustomer().getName());
		moveRecord.setCount(store.getCount());
		moveRecord.setWeight(store.getWeight());
		moveRecord.setRemark(store.getRemark());
		moveRecord.setBelongId(store.getBelongId());
		moveRecord.setPlateNo(store.getPlateNo());
		moveRecord.setAddUser(new SysUser(userId));
		moveRecord.setAddTime(new Date());
		moveRecord.setReceiveAddress(store.getReceiveAddress());
		moveRecord.setWgtDcnMtcCd(store.getWgtDcnMtcCd());
		moveRecord.setEdgeTy(store.getEdgeTy());
		moveRecord.setProductionPlace(store.getProductionPlace());
		moveRecord.setCancelFlag("0");
		return moveRecord;
	}
}
