package com.th.demo.service.maint;

public interface MaterialService {
	/**
	 * 分页查询货物
	 * 
	 * @param page
	 * @param rows
	 * @param name
	 * @param standard
	 * @param userId
	 * @return
	 */
	String query(int page, int rows, String name, String standard, String userId, String belongId);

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
	String remove(String id, String userId);
}
