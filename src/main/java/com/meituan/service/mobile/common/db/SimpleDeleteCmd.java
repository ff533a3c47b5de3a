/*
 * Deletes by one parameter through DbExecutor.delete when a DbClient calls process, and keeps the
 * deleted row count for getResult.
 */
package com.meituan.service.mobile.common.db;

import java.sql.SQLException;

public class SimpleDeleteCmd implements DbCmd {
	private final String sqlMap;
	private final Object param;
	
	/**
	 * Stays 0 until process succeeds; 0 afterwards means no row matched.
	 */
	private int result;
	
	public SimpleDeleteCmd(String sqlMap, Object param) {
		this.sqlMap = sqlMap;
		this.param = param;
	}
	
	public int getResult() {
		return result;
	}
	
	public void process(DbExecutor dbExecutor) throws SQLException {
		result = dbExecutor.delete(sqlMap, param);
	}
	
	public String toString() {
		// serve logs this text on every attempt, so param appears through its own toString.
		return new StringBuilder("cmd=SimpleDeleteCmd, sqlMap=").append(sqlMap).
			append(", param=[").append(param).append("]").toString();
	}
}
