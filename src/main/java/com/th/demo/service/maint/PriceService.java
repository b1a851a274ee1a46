package com.th.demo.service.maint;

public interface PriceService {
	/**
	 * 查询货物价格
	 *
	 * @param page
	 * @param rows
	 * @param materialName
	 * @param standard
	 * @param userId
	 * @param belongId
	 * @return
	 */
	String query(int page, int rows, String materialName, String standard, String userId, String belongId);

	/**
	 * 保存修改货物价格
	 *
	 * @param json
	 * @param userId
	 * @return
	 */
	String save(String json, String userId, String belongId);

	/**
	 * 删除货物价格
	 *
	 * @param id
	 * @param userId
	 * @return
	 */
	String remove(String id, String userId, String belongId);

	String queryPriceNew(String userId, String belongId);
	/**
	 * 删除货物价格
	 *
	 * @param id
	 * @param userId
	 * @return
	 */
	String deletePriceNew(String id, String userId, String belongId);

	/**
	 * 保存修改货物价格
	 *
	 * @param json
	 * @param userId
	 * @return
	 */
	String savePriceNew(String json, String userId, String belongId);
	
}
