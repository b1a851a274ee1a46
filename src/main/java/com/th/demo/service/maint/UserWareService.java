package com.th.demo.service.maint;

public interface UserWareService {
	/**
	 * 根据userId查询关联仓库
	 * 
	 * @param userId
	 * @param belongId
	 * @return
	 */
	String queryByUserId(String userId, String belongId);

	/**
	 * 增加关联的仓库
	 * 
	 * @param selectUserId
	 * @param selectWareId
	 * @param userId
	 * @return
	 */
	String save(String selectUserId, String selectWareId, String userId, String belongId);
}
