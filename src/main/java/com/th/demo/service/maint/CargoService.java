package com.th.demo.service.maint;

import java.util.Date;

public interface CargoService {
	/**
	 * 分页查询货物
	 * 
	 * @param page
	 * @param rows
	 * @param uperCustomer
	 * @param Customer
	 * @param userId
	 * @param belongId
	 * @return
	 */
	String query(int page, int rows, String uperCustomer, String Customer, String userId, String belongId);
	
	/**
	 * 保存修改货物
	 * 
	 * @param json
	 * @param userId
	 * @return
	 */
	String save(String json, String userId, String belongId);

	/**
	 * 删除货物种类
	 * 
	 * @param id
	 * @param userId
	 * @return
	 */
	String remove(String id, String userId, String belongId);

	String queryRecord(int page, int rows,String uperCustomer, String Customer, 
			Date RecordDateBegin, Date RecordDateEnd, String subStr, String changeFrom, String userId,String belongId);
	
	
}
