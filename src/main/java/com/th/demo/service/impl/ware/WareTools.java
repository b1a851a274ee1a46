/*
 * Static helpers shared by the ware services. They check that a group of stores sits on
 * consecutive layers, close the gap in a layered stack after stores are taken out, and turn a
 * store into a ChangeRecord.
 */
package com.th.demo.service.impl.ware;

import com.th.demo.mapping.ware.StoreMapper;
import com.th.demo.model.system.SysUser;
import com.th.demo.model.ware.ChangeRecord;
import com.th.demo.model.ware.Store;

import java.util.Date;
import java.util.List;

public class WareTools {
	/**
	 * 给定多个store，验证在堆位中的层是否连续
	 * @param listStore
	 * @return
	 */
	public static boolean checkOrder(List<Store> listStore) {
		boolean flag = true;
		// Layers must rise by one from the first store: 3,4,5 passes, while 3,5 fails at index 1.
		// The list must be non-empty because of get(0).
		int layer = listStore.get(0).getLayer();
		for (int i = 0; i < listStore.size(); i++) {
			if (layer + i != listStore.get(i).getLayer()) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	/**
	 * 分层垛位取走选中的数据后，其余数据依次下落，使层保持连续
	 * @param listStore 取走的数据（同一垛位，已按层从低到高排序）
	 * @param currentLayer 取走前的最高层
	 * @return 影响条数
	 */
	public static int compact(StoreMapper storeMapper, List<Store> listStore, int currentLayer, String userId, String belongId) {
		int num = 0;
		// The ware, the stack and the min and max layers come from the first and last store, so
		// the list must be non-empty and sorted by layer.
		String wareId = listStore.get(0).getWare().getId();
		String stackId = listStore.get(0).getStack().getId();
		int min = listStore.get(0).getLayer();
		int max = listStore.get(listStore.size() - 1).getLayer();
		//min~max之间剩余的数据从min起依次排列
		List<Store> listStoreMiddle = storeMapper.selectForUpDown(wareId, stackId, userId, belongId, min, max);
		for (int i = 0; i < listStoreMiddle.size(); i++) {
			// Example: taking layers 3 and 5 from a stack topped at 8, the rows returned for 3..5
			// are renumbered from 3 in returned order. Then layers 6..8 are shifted by -2, the
			// number of stores taken.
			listStoreMiddle.get(i).setLayer(min + i);
			num += storeMapper.updateByPrimaryKey(listStoreMiddle.get(i));
		}
		//max之上的数据下移取走的层数
		num += storeMapper.updateForUpDownByStep(wareId, stackId, userId, belongId, max + 1, currentLayer, -1 * listStore.size());
		return num;
	}

	/**
	 * 变更记录，变更前后的客户和收货地址先都取当前值
	 */
	public static ChangeRecord getChangeRecord(Store store, String userId, String belongId) {
		ChangeRecord record = new ChangeRecord();
		// Callers overwrite the new customer or address after this. belongId comes from the
		// argument, not from the store.
		record.setStoreId(store.getId());
		record.setWareName(store.getWare().getName());
		record.setStackName(store.getStack().getName());
		record.setLayer(store.getLayer());
		record.setMaterialName(store.getMaterial().getName());
		record.setStandard(store.getMaterial().getStandard());
		record.setModel(store.getModel());
		record.setCustomerNameOld(store.getCustomer().getName());
		record.setCustomerNameNew(store.getCustomer().getName());
		record.setReceiveAddressOld(store.getReceiveAddress());
		record.setReceiveAddressNew(store.getReceiveAddress());
		record.setCount(store.getCount());
		record.setWeight(store.getWeight());
		record.setRemark(store.getRemark());
		record.setBelongId(belongId);
		record.setPlateNo(store.getPlateNo());
		record.setAddUser(new SysUser(userId));
		record.setAddTime(new Date());
		record.setCancelFlag("0");
		return record;
	}

}
