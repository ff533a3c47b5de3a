/*
 * Runs a DbCmd against one DbExecutor and times and logs each attempt to the "db" log. Failed
 * attempts repeat until one succeeds or the retry count runs out.
 */
package com.meituan.service.mobile.common.db;

import com.meituan.service.mobile.common.util.AsyncLogger;

import java.sql.SQLException;

/** 
 * <pre>
 * db访问简单实现
 * </pre>
 * 
 */

public class DbSimpleClient implements DbClient {
	
	private static final String LOG_NAME = "db";
	
	static {
		// Registers the log name once at class load, before any serve call writes to it.
		AsyncLogger.getInstance().register(LOG_NAME);
	}
	
	private final DbExecutor executor;
	/**
	 * Number of retries after the first attempt, with negative meaning unlimited. With tries 2,
	 * failures leave tryNum at 0 and 1, then 2 >= 2 returns false: three attempts in all. With
	 * tries 0, there is one attempt.
	 */
	private final int tries;
	
	public DbSimpleClient(DbExecutor executor, int tries) {
		this.executor = executor;
		this.tries = tries;
	}
	
	@Override
	public boolean serve(DbCmd cmd) {
		int tryNum = 0;
		while(true) {
			try {
				long s = System.currentTimeMillis();
				
				cmd.process(executor);
				
				long e = System.currentTimeMillis();
				
				AsyncLogger.getInstance().info(LOG_NAME, "[DbSimpleClient:serve] " + cmd.toString() + ", time=" + (e - s));
				
				return true;
			} catch (SQLException ex) {
				AsyncLogger.getInstance().error(LOG_NAME, "[DbSimpleClient:serve] " + cmd.toString() + ", reason=sql error \n", ex);
			} catch (Throwable ex) {
				AsyncLogger.getInstance().error(LOG_NAME, "[DbSimpleClient:serve] " + cmd.toString() + ", reason=unknown db error \n", ex);
			}

			// tries < 0 表示无限重试
			if (tries >= 0 && tryNum++ >= tries) return false;
		}
	}

	@Override
	public void close() {
	}

}
