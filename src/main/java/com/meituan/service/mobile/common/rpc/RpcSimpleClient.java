/*
 * Runs an RpcCmd against one RpcExecutor, retrying after any failure and logging each attempt's
 * result and duration to the rpc log, which is registered with AsyncLogger when the class loads.
 */
package com.meituan.service.mobile.common.rpc;

import com.meituan.service.mobile.common.util.AsyncLogger;

public class RpcSimpleClient implements RpcClient {
	private static final String LOG_NAME = "rpc";

	static {
		AsyncLogger.getInstance().register(LOG_NAME);
	}

	private final RpcExecutor executor;
	private final int tries;

	public RpcSimpleClient(RpcExecutor executor, int tries) {
		super();
		this.executor = executor;
		this.tries = tries;
	}

	public void close() {

	}

	public boolean serve(RpcCmd cmd) {
		// tryNum is compared before it is incremented, so tries = 2 gives three attempts (the
		// first plus two retries) and tries = 0 gives one.
		int tryNum = 0;
		// a negative tries value retries forever
		do {
			try {
				long s = System.currentTimeMillis();
				cmd.process(executor);
				long e = System.currentTimeMillis();
				AsyncLogger.getInstance().info(LOG_NAME, "[RpcSimpleClient:serve] " + cmd.toString() + ", time=" + (e - s));
				return true;
			} catch (Exception ex) {
				AsyncLogger.getInstance().info(LOG_NAME, "[RpcSimpleClient:serve] " + cmd.toString() + ", reason=underlying net error", ex);
			} catch (Throwable t) {
				AsyncLogger.getInstance().info(LOG_NAME, "[RpcSimpleClient:serve] " + cmd.toString() + ", reason=unknown error", t);
			}
		} while (tries < 0 || tryNum++ < tries);

		// Reached only after all attempts failed; the caught exceptions are logged, never
		// rethrown.
		return false;
	}
}
