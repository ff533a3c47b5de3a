/*
 * Checks RemoteCachePool built from a comma-separated host:port list. reset rebuilds a pool that
 * still reaches the same data, and entries that are not a host with a port from 1 to 65535 are
 * dropped.
 */
package com.meituan.service.mobile.common.cache.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Needs Redis on localhost:6379.
 */
public class RemoteCachePoolTest {

    @Test
    public void resetRebuildsThePoolOverTheSameShards() {
        RemoteCachePool pool = new RemoteCachePool("localhost:6379");
        assertTrue(pool.getRemoteCache().put("t_reset", "kept"));
        assertTrue(pool.reset());
        assertEquals("kept", pool.getRemoteCache().get("t_reset"));
        pool.getRemoteCache().del("t_reset");

        // An empty list gives no shards, so reset reports false.
        assertFalse(new RemoteCachePool("").reset());
    }

    @Test
    public void onlyWellFormedEntriesBecomeShards() {
        // Every entry here is malformed, so no shard is left and reset fails.
        assertFalse(new RemoteCachePool("localhost,localhost:x,localhost:6379:1,localhost:0,localhost:65536").reset());

        // The bad entries ahead of the good one are skipped, so every put lands on the one real
        // shard and succeeds.
        IRemoteCache rc = new RemoteCachePool("localhost,localhost:x,localhost:0,localhost:65536,localhost:6379").getRemoteCache();
        for (int i = 0; i < 20; i++) {
            assertTrue(rc.put("t_shard" + i, i));
            rc.del("t_shard" + i);
        }
    }
}
