/*
 * Fetches every matching row through DbExecutor.gets when a DbClient calls process, and keeps the
 * list for getResult.
 */
package com.meituan.service.mobile.common.db;

import java.sql.SQLException;
import java.util.List;

public class SimpleGetsCmd implements DbCmd {
	
	private final String sqlMap;
	private final Object param;
	
	/**
	 * null until process succeeds; after that it holds the list selectList returned.
	 */
	private List result;
	
	public SimpleGetsCmd(String sqlMap, Object param) {
		this.sqlMap = sqlMap;
		this.param = param;
	}
	
	public List getResult() {
		return result;
	}
	
	public void process(DbExecutor dbExecutor) throws SQLException {
		result = dbExecutor.gets(sqlMap, param);
	}
	
	public String toString() {
		// serve logs this text on every attempt, so param appears through its own toString.
		return new StringBuilder("cmd=SimpleGetsCmd, sqlMap=").append(sqlMap).
			append(", param=[").append(param).append("]").toString();
	}
}
