package com.meituan.service.mobile.common.db;

import java.sql.SQLException;
import java.util.List;

/**
 * <pre>
 * 数据库操作接口定义
 * </pre>
 * 
 */

public interface DbExecutor {
	/**
	 * 获取对象
	 * @param sqlMap
	 * @param key
	 * @return
	 * @throws SQLException
	 */
	public Object get(String sqlMap, Object key) throws SQLException;
	
	/**
	 * @param sqlMap
	 * @param key
	 * @return
	 * @throws SQLException
	 */
	public List gets(String sqlMap, Object key) throws SQLException;
	
	/**
	 * @param sqlMap
	 * @param key
	 * @param offset
	 * @param len
	 * @return
	 * @throws SQLException
	 */
	public List gets(String sqlMap, Object key, int offset, int len) throws SQLException;
	
	/**
	 * 添加对象
	 * @param sqlMap
	 * @param obj
	 * @return >=0 成功
	 * @throws SQLException
	 */
	public int add(String sqlMap, Object obj) throws SQLException;
	
	/**
	 * 批量添加
	 * @param sqlMap
	 * @param values
	 * @return 添加成功的数目
	 * @throws SQLException
	 */
	public int add(String sqlMap, List<Object> values) throws SQLException;
	
	/**
	 * 修改对象 
	 * @param sqlMap
	 * @param obj
	 * @return >=0 成功
	 * @throws SQLException
	 */
	public int modify(String sqlMap, Object obj) throws SQLException;
	
	/**
	 * 删除对象
	 * @param sqlMap
	 * @param key
	 * @return >=0 成功
	 * @throws SQLException
	 */
	public int delete(String sqlMap, Object key) throws SQLException;
	
	/**
	 * 执行操作
	 * @param sqlMap
	 * @throws SQLException
	 */
	public void exec(String sqlMap) throws SQLException;
	
	
}
