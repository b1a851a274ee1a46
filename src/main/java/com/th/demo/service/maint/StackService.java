package com.th.demo.service.maint;

public interface StackService {
	/**
	 * 分页查询垛位
	 * 
	 * @param page
	 * @param rows
	 * @param query
	 * @param queryWare
	 * @param userId
	 * @return
	 */
	String query(int page, int rows, String query, String queryWare, String userId, String belongId);

	/**
	 * 保存修改垛位
	 * 
	 * @param json
	 * @param userId
	 * @return
	 */
	String save(String json, String userId, String belongId);

	/**
	 * 删除垛位
	 * 
	 * @param id
	 * @param userId
	 * @return
	 */
	String remove(String id, String userId);
	
	/**
	 * 通过仓库id查询垛位
	 * 
	 * @param wareId
	 * @param userId
	 * @return
	 */
	String queryByWareId(String wareId, String userId, String belongId);
	
	String queryByWareId(String wareId,String areaId, String userId, String belongId);
	
}
