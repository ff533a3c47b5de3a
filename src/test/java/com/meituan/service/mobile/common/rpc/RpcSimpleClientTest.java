/*
 * Checks RpcSimpleClient.serve: the command runs through the client's executor, and the tries
 * argument bounds how often a failing call is repeated. A counter field records the executor calls
 * made within a test.
 */
package com.meituan.service.mobile.common.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RpcSimpleClientTest {
	private final int[] calls = new int[1];

	/** Fails its first failures calls, then answers with the method name and argument. */
	private RpcExecutor executor(final int failures) {
		return new RpcExecutor() {
			public Object exec(int serviceId, String mtdName, Object[] args) throws Exception {
				// calls is the field shared by every executor this class makes, so a test resets
				// it before building another.
				if (calls[0]++ < failures)
					throw new Exception("service " + serviceId + " down");
				return mtdName + ":" + args[0];
			}
		};
	}

	private static class EchoCmd implements RpcCmd {
		private Object result;

		public void process(RpcExecutor executor) throws Exception {
			result = executor.exec(7, "echo", new Object[] {"hi"});
		}
	}

	@Test
	public void serveRunsTheCommandThroughItsExecutor() {
		EchoCmd cmd = new EchoCmd();
		assertTrue(new RpcSimpleClient(executor(0), 0).serve(cmd));
		assertEquals("echo:hi", cmd.result);
	}

	@Test
	public void triesBoundTheRetries() {
		// An executor that always fails, with tries 2, is called three times: the first call plus
		// two retries, after which serve gives false.
		assertFalse(new RpcSimpleClient(executor(Integer.MAX_VALUE), 2).serve(new EchoCmd()));
		assertEquals(3, calls[0]);

		calls[0] = 0;
		EchoCmd cmd = new EchoCmd();
		// One failure and then a success make two calls, and the answer from the second lands in
		// cmd.
		assertTrue(new RpcSimpleClient(executor(1), 2).serve(cmd));
		assertEquals(2, calls[0]);
		assertEquals("echo:hi", cmd.result);
	}
}
