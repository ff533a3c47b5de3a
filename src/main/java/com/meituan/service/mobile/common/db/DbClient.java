package com.meituan.service.mobile.common.db;

/** 
 * <pre>
 * 数据库访问层
 * </pre>
 * 
 */

public interface DbClient {
	/**
	 * 请求服务，如果出错则自行判断是否重试
	 * 
	 * @param cmd
	 * @return
	 */
	public boolean serve(DbCmd cmd);
	
	/**
	 * 关闭连接
	 */
	public void close();
}
