/*
 * Drives the operation classes directly. Each is given a ShardedJedis through setJedis and run
 * with exec, so the commands reach Redis without any pool. A new connection is opened before each
 * test and closed after it.
 */
package com.meituan.service.mobile.common.cache.remote.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.ShardedJedis;

/**
 * Needs Redis on localhost:6379.
 */
public class OperationTest {
	private ShardedJedis jedis;

	@Before
	public void connect() {
		jedis = new ShardedJedis(Arrays.asList(new JedisShardInfo("localhost", 6379)));
	}

	@After
	public void disconnect() {
		jedis.disconnect();
	}

	/**
	 * setJedis must come before exec. exec returns a plain Object, so the asserts compare against
	 * boxed values such as 1L and true.
	 */
	private Object run(AbstractOperation operation) throws Exception {
		operation.setJedis(jedis);
		return operation.exec();
	}

	@Test
	public void commandsRunOnTheJedisTheyAreGiven() throws Exception {
		assertEquals(true, run(new PutOperation("t_op", "v", 100)));
		assertEquals("v", run(new GetOperation("t_op")));
		// The remove gives the count of deleted keys that Redis reports, 1 here.
		assertEquals(1L, run(new RemoveOperation("t_op")));
		assertNull(run(new GetOperation("t_op")));

		run(new RemoveOperation("t_op_list"));
		// Listing a missing list gives null, not an empty list.
		assertNull(run(new ListOperation<String>("t_op_list", 0, -1)));
		assertEquals(true, run(new PushOperation("t_op_list", "b", PushOperation.LEFT)));
		run(new PushOperation("t_op_list", "a", PushOperation.LEFT));
		run(new PushOperation("t_op_list", "c", PushOperation.RIGHT));
		// The push also set an expiry on the list, so ttl is positive rather than -1.
		assertTrue(jedis.ttl("t_op_list") > 0);
		// Two left pushes put a before b, and the right push adds c at the end.
		assertEquals(Arrays.asList("a", "b", "c"), run(new ListOperation<String>("t_op_list", 0, -1)));
		assertEquals("a", run(new PopOperation("t_op_list", PopOperation.LEFT)));
		assertEquals("c", run(new PopOperation("t_op_list", PopOperation.RIGHT)));
		run(new RemoveOperation("t_op_list"));
	}
}
