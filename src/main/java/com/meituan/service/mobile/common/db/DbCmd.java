package com.meituan.service.mobile.common.db;

import java.sql.SQLException;

/** 
 * <pre>
 * 数据库命令
 * </pre>
 * 
 */

public interface DbCmd {
	/**
	 * 处理
	 * @param dbExecutor
	 */
	public void process(DbExecutor dbExecutor) throws SQLException;
	
}
