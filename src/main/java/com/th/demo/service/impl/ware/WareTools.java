package com.th.demo.service.impl.ware;

import com.th.demo.model.ware.Store;

import java.util.List;

public class WareTools {
	/**
	 * 给定多个store，验证在堆位中的层是否连续
	 * @param listStore
	 * @return
	 */
	public static boolean checkOrder(List<Store> listStore) {
		boolean flag = true;
		int layer = listStore.get(0).getLayer();
		for (int i = 0; i < listStore.size(); i++) {
			if (layer + i != listStore.get(i).getLayer()) {
				flag = false;
				break;
			}
		}
		return flag;
	}

}
