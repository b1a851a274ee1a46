package com.th.demo.service.maint;

public interface WareService {
	/**
	 * 分页查询仓库
	 * 
	 * @param page
	 * @param rows
	 * @param query
	 * @param userId
	 * @return
	 */
	String query(int page, int rows, String query, String userId, String belongId);

	/**
	 * 保存修改仓库
	 * 
	 * @param json
	 * @param userId
	 * @return
	 */
	String save(String json, String userId, String belongId);

	/**
	 * 删除仓库
	 * 
	 * @param id
	 * @param operatorId
	 * @return
	 */
	String remove(String id, String operatorId);
	
	String queryAll(String userId, String belongId);
	/**
	 * 通过用户id查询跟用户关联的所有仓库
	 * @param userId
	 * @param belongId
	 * @return
	 */
	String queryByUserId(String userId,String belongId);
}
