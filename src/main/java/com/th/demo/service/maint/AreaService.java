package com.th.demo.service.maint;

public interface AreaService {
	/**
	 * 分页查询
	 * 
	 * @param page
	 * @param rows
	 * @param queryWare
	 * @param userId
	 * @param belongId
	 * @return
	 */
	String query(int page, int rows, String queryWare, String userId, String belongId);

	/**
	 * 保存修改信息
	 * 
	 * @param json
	 * @param userId
	 * @return
	 */
	String save(String json, String userId, String belongId);

	/**
	 * 删除区域
	 * 
	 * @param id
	 * @param userId
	 * @return
	 */
	String remove(String id, String userId, String belongId);

	String queryByWareId(String wareId, String userId, String belongId);
}
