/*
 * Inserts one parameter through DbExecutor.add when a DbClient calls process, and keeps the
 * inserted row count for getResult.
 */
package com.meituan.service.mobile.common.db;

import java.sql.SQLException;

public class SimpleAddCmd implements DbCmd {
	private final String sqlMap;
	private final Object param;
	/**
	 * Stays 0 until process succeeds; a later successful retry overwrites it.
	 */
	private int result;
	
	public SimpleAddCmd(String sqlMap, Object param) {
		this.sqlMap = sqlMap;
		this.param = param;
	}
	
	public int getResult() {
		return result;
	}
	
	public void process(DbExecutor dbExecutor) throws SQLException {
		result = dbExecutor.add(sqlMap, param);
	}
	
	public String toString() {
		// serve logs this text on every attempt, so param appears through its own toString.
		return new StringBuilder("cmd=SimpleAddCmd, sqlMap=").append(sqlMap).
			append(", param=[").append(param).append("]").toString();
	}
}
