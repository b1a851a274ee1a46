package com.th.demo.service.maint;

/**
 * 客户业务处理类接口
 */
public interface CustomerService {
	/**
	 * 分页查询客户
	 * 
	 * @param page
	 * @param rows
	 * @param query
	 * @return
	 */
	String query(int page, int rows, String query, String userId, String belongId);

	/**
	 * 保存修改客户
	 * 
	 * @param json
	 * @param userId
	 * @return
	 */
	String save(String json, String userId, String belongId);

	/**
	 * 删除客户
	 * 
	 * @param id
	 * @param userId
	 * @return
	 */
	String remove(String id, String userId);
	/**
	 * 通过客户ID查询客户地址列表
	 * 
	 * @param customerId
	 * @return
	 */
	String queryAddress(String customerId, String userId, String belongId);
	/**
	 * 存储客户地址
	 * 
	 * @param json
	 * @param userId
	 * @return
	 */
	String saveAddress(String json, String userId, String belongId);
	/**
	 * 更改客户默认收获地址
	 * 
	 * @param json
	 * @param userId
	 * @param belongId
	 * @return
	 */
	String defaultAddress(String json, String userId, String belongId);
	/**
	 * 通过用户Id查询用户对应的客户列表
	 * @param userId
	 * @param belongId
	 * @return
	 */
	String queryByUserId(String userId, String belongId);
}
