package com.th.demo.service.maint;

import java.util.Date;

public interface CargoService {
	/**
	 * 分页查询货物
	 * 
	 * @param page
	 * @param rows
	 * @param name
	 * @param wareName
	 * @param stackName
	 * @param userId
	 * @return
	 */
	String query(int page, int rows, String name, String wareName, String stackName, String userId);
	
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

	String queryRecord(int page, int rows,String type, String wareName, 
			Date beginDate, Date endDate, String bobyType, String userId, String belongId,String ids);
	
	
}
