/*
 * Runs IRemoteCache against a live Redis. Typed values come back as their own types, while set,
 * get_ and the counters work on raw Redis strings. Failures do not throw but give null, false or
 * -1, and a failed command leaves its connection usable.
 */
package com.meituan.service.mobile.common.cache.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.meituan.service.mobile.common.cache.CacheFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.commons.pool.impl.GenericObjectPool;
import org.junit.Test;

import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;
import redis.clients.jedis.exceptions.JedisException;

/**
 * Needs Redis on localhost:6379, the "default" entry of cache.properties.
 */
@SuppressWarnings("deprecation")
public class RemoteCacheTest {
    /**
     * The default cache, shared by all the tests below; each test deletes the keys it made.
     */
    private final IRemoteCache rc = CacheFactory.getRemoteCache();

    @Test
    public void typedValuesRoundTrip() {
        CacheItem item = new CacheItem();
        assertTrue(rc.put("t_kv", item));
        // get is generic, so the type argument picks the type the stored value is cast to.
        assertEquals(item.getId(), rc.<CacheItem>get("t_kv").getId());
        assertTrue(rc.exists("t_kv"));
        assertTrue(rc.expire("t_kv", 50));
        // ttl is read twice, and both reads must lie in 1 to 50, since expire has just set 50.
        assertTrue(rc.ttl("t_kv") > 0 && rc.ttl("t_kv") <= 50);
        assertTrue(rc.del("t_kv"));
        assertFalse(rc.exists("t_kv"));
        assertNull(rc.get("t_kv"));

        // Deleting first clears any list left by an earlier failed run.
        rc.del("t_list");
        rc.rpush("t_list", 2);
        rc.lpush("t_list", 1);
        rc.rpush("t_list", 3, 100);
        // lpush put 1 before 2 and rpush put 3 after, so the whole list reads 1, 2, 3.
        assertEquals(Arrays.asList(1, 2, 3), rc.lrange("t_list"));
        assertEquals(Integer.valueOf(1), rc.lpop("t_list"));
        assertEquals(Integer.valueOf(3), rc.rpop("t_list"));
        // After one pop from each end only the 2 is left.
        assertEquals(Long.valueOf(1), rc.llen("t_list"));
        rc.del("t_list");

        rc.del("t_set");
        rc.sadd("t_set", 1);
        rc.sadd("t_set", 2);
        rc.srem("t_set", 2);
        assertTrue(rc.sismember("t_set", 1));
        assertEquals(Collections.singleton(1), rc.smembers("t_set"));
        // With 2 removed, spop can only take 1, which leaves the set empty.
        assertEquals(Integer.valueOf(1), rc.spop("t_set"));
        assertEquals(Long.valueOf(0), rc.scard("t_set"));

        rc.del("t_hash");
        rc.hset("t_hash", "f1", 1);
        Map<String, Object> hash = new HashMap<String, Object>();
        hash.put("f2", 2);
        hash.put("f3", 3);
        rc.hmset("t_hash", hash);
        assertEquals(Integer.valueOf(1), rc.hget("t_hash", "f1"));
        // hmget keeps the order of the fields asked for and gives null for a field that is absent.
        assertEquals(Arrays.asList(2, null), rc.hmget("t_hash", "f2", "none"));
        assertTrue(rc.hexists("t_hash", "f3"));
        rc.hdel("t_hash", "f3");
        assertEquals(new HashSet<String>(Arrays.asList("f1", "f2")), rc.hkeys("t_hash"));
        // With f3 gone, the keys are f1 and f2 and the values 1 and 2; sets are compared because
        // hash order is not fixed.
        assertEquals(new HashSet<Integer>(Arrays.asList(1, 2)), rc.hvals("t_hash"));
        assertEquals(Integer.valueOf(2), rc.<Integer>hgetAll("t_hash").get("f2"));
        assertEquals(Long.valueOf(2), rc.hlen("t_hash"));
        rc.del("t_hash");
    }

    @Test
    public void rawStringsCountersAndSortedSets() {
        // set stores a raw string that Redis can count on: 5 + 1 = 6, + 2 = 8, - 1 = 7, - 4 = 3,
        // and get_ reads back "3".
        assertEquals("OK", rc.set("t_count", "5"));
        assertEquals(Long.valueOf(6), rc.incr("t_count"));
        assertEquals(Long.valueOf(8), rc.incrBy("t_count", 2));
        assertEquals(Long.valueOf(7), rc.decr("t_count"));
        assertEquals(Long.valueOf(3), rc.decrBy("t_count", 4));
        assertEquals("3", rc.get_("t_count"));
        rc.del("t_count");

        rc.del("t_rawhash");
        rc.hset("t_rawhash", "f", "5");
        // hincrBy needs the field stored as a raw number string, so "5" plus 2 gives 7.
        assertEquals(Long.valueOf(7), rc.hincrBy("t_rawhash", "f", 2));
        rc.del("t_rawhash");

        rc.del("t_zset");
        rc.zadd("t_zset", 2, "b");
        rc.zadd("t_zset", 1, "a");
        // The range 0 to -1 spans the whole set, ordered by score: a at 1 comes before b at 2.
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(rc.zrange("t_zset", 0, -1).toArray()));
        // a goes from 1 to 6 and passes b at 2, so a's rank becomes 1.
        assertEquals(Double.valueOf(6), rc.zincrby("t_zset", 5, "a"));
        assertEquals(Long.valueOf(1), rc.zrank("t_zset", "a"));
        assertEquals(Double.valueOf(2), rc.zscore("t_zset", "b"));
        rc.del("t_zset");
    }

    @Test
    public void failuresGiveSentinels() {
        // A name with no entry in the configuration gives null, not a cache.
        assertNull(CacheFactory.getRemoteCache("no-such-entry"));

        // No Redis listens on port 1, so every call fails: get gives null, put gives false and
        // llen gives -1.
        IRemoteCache down = new RemoteCachePool("localhost:1").getRemoteCache();
        assertNull(down.get("t_down"));
        assertFalse(down.put("t_down", "v"));
        assertEquals(Long.valueOf(-1), down.llen("t_down"));
        // A pool with no shards still hands out a cache, and its reads give null.
        assertNull(new RemoteCachePool("").getRemoteCache().get("t_down"));

        // A typed value is no counter; the connection serves on after the error.
        rc.put("t_obj", "x");
        // The error shows up as -1, and the get after it proves the same cache still answers.
        assertEquals(Long.valueOf(-1), rc.incr("t_obj"));
        assertEquals("x", rc.get("t_obj"));
        rc.del("t_obj");
    }

    @Test
    public void aFailedCommandHandsItsConnectionBackOnce() {
        JedisPoolConfig config = new JedisPoolConfig();
        // One connection and failure on exhaustion mean that if the failed incr kept its
        // connection, the next get would throw.
        config.setMaxActive(1);
        config.setWhenExhaustedAction(GenericObjectPool.WHEN_EXHAUSTED_FAIL);
        ShardedJedisPool pool = new ShardedJedisPool(config, Arrays.asList(new JedisShardInfo("localhost", 6379)));
        IRemoteCache one = new RemoteCacheImpl(pool);
        one.put("t_once", "x");
        assertEquals(Long.valueOf(-1), one.incr("t_once"));
        assertEquals("x", one.get("t_once"));
        one.del("t_once");

        // While the only connection is held, a second request must fail; had the failed incr
        // returned its connection twice, the pool would lend another here.
        ShardedJedis held = pool.getResource();
        try {
            pool.getResource();
            fail("a pool of one lent a second connection");
        } catch (JedisException expected) {
        }
        // Returning and destroying this private pool leaves no connection open.
        pool.returnResource(held);
        pool.destroy();
    }
}
