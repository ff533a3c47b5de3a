/*
 * Updates rows through DbExecutor.modify when a DbClient calls process, and keeps the affected row
 * count for getResult.
 */
package com.meituan.service.mobile.common.db;

import java.sql.SQLException;

public class SimpleUpdateCmd implements DbCmd {
	private final String sqlMap;
	private final Object param;
	
	/**
	 * Stays 0 until process succeeds; 0 afterwards means no row matched the update.
	 */
	private int result;
	
	public SimpleUpdateCmd(String sqlMap, Object param) {
		this.sqlMap = sqlMap;
		this.param = param;
	}

	public int getResult() {
		return result;
	}
	
	/**
	 * Always false; nothing in this library reads it.
	 */
	public boolean isRead() {
		return false;
	}
	
	@Override
	public void process(DbExecutor dbExecutor) throws SQLException {
		// Each retry by serve repeats the update, and result keeps the count from the last
		// successful run.
		result = dbExecutor.modify(sqlMap, param);
	}
	
	public String toString() {
		// serve logs this text on every attempt, so param appears through its own toString.
		return new StringBuilder("cmd=SimpleUpdateCmd, sqlMap=").append(sqlMap).
			append(", param=[").append(param).append("]").toString();
	}

}
