/*
 * Fetches one object through DbExecutor.get when a DbClient calls process, and keeps it for
 * getResult.
 */
package com.meituan.service.mobile.common.db;

import java.sql.SQLException;

public class SimpleGetCmd implements DbCmd {
	private final String sqlMap;
	private final Object param;
	/**
	 * null both before process runs and when no row matched, so the two cases cannot be told apart
	 * here.
	 */
	private Object result;
	
	public SimpleGetCmd(String sqlMap, Object param) {
		this.sqlMap = sqlMap;
		this.param = param;
	}
	
	public Object getResult() {
		return result;
	}
	
	@Override
	public void process(DbExecutor dbExecutor) throws SQLException {
		result = dbExecutor.get(sqlMap, param);
	}
	
	public String toString() {
		// serve logs this text on every attempt, so param appears through its own toString.
		return new StringBuilder("cmd=SimpleGetCmd, sqlMap=").append(sqlMap).
			append(", param=[").append(param).append("]").toString();
	}

}
