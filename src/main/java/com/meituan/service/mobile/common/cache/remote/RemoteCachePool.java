/*
 * Turns a comma-separated host:port list into one sharded Jedis pool and wraps that pool in a new
 * client object on each request. The constructor parses the string, then builds the pool and an
 * address-keyed record of the shards that reset rebuilds from. Entries that do not split into
 * exactly two parts, or whose port is outside 1 to 65535, are dropped without a log; a non-numeric
 * port is logged and dropped.
 */
package com.meituan.service.mobile.common.cache.remote;

import com.meituan.service.mobile.common.cache.constants.CacheConstants;
import com.meituan.service.mobile.common.util.AsyncLogger;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.pool.impl.GenericObjectPool;

import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.JedisShardInfo;
import redis.clients.jedis.ShardedJedisPool;

public class RemoteCachePool {

	/**
	 * Stays null when the list parses to no shards, because init returns before assigning it.
	 */
	private ShardedJedisPool pool;

	private Map<String, JedisShardInfo> shardsMap;

	public RemoteCachePool(String connStr) {
		List<JedisShardInfo> list = initShardList(connStr);
		init(list);
	}

	public IRemoteCache getRemoteCache() {
		// Every call wraps the same pool, so all clients draw on one set of connections.
		return new RemoteCacheImpl(pool);
	}

    /**
     * Rebuilds the pool from the shards it was built with and destroys the old one; false when
     * there is no shard.
     */
    public boolean reset() {
        if (shardsMap == null) {
            return false;
        }
        ShardedJedisPool old = pool;
        // The new pool is assigned before the old one is destroyed, so clients fetched after this
        // line use the new pool.
        init(new LinkedList<JedisShardInfo>(shardsMap.values()));
        old.destroy();
        return true;
    }

	private void init(List<JedisShardInfo> shards) {
		if(shards == null || shards.size() == 0) {
			return;
		}
		pool = new ShardedJedisPool(defaultConfig(), shards);

		for (JedisShardInfo shard : shards) {
			if (shardsMap == null) {
				shardsMap = new LinkedHashMap<String, JedisShardInfo>();
			}
			// Shards are indexed by host:port in their order, which reset keeps; a repeated address
			// keeps the last entry.
			String key = shard.getHost() + ":" + shard.getPort();
			shardsMap.put(key, shard);
		}
	}

	private List<JedisShardInfo> initShardList(String connStr) {
		if(connStr == null || connStr.length() == 0) {
			AsyncLogger.getInstance().error("cache", "[cache node not found]\n", null);
			return null;
		}
		List<JedisShardInfo> list = new LinkedList<JedisShardInfo>();

		// For example hostA:6379,hostB:70000,hostC:x keeps only hostA: hostB fails the port range
		// and hostC throws NumberFormatException, which is logged.
		String[] servers = connStr.split(",");
		if(servers != null) {
			for (String server : servers) {
				try {
					String[] ip_ports = server.split(":");
					// An IPv6 address or an extra colon splits into more than two parts and is
					// skipped.
					if (ip_ports.length == 2) {
						int port = Integer.valueOf(ip_ports[1]);
						if (port > 0 && port <= 65535) {
							list.add(new JedisShardInfo(ip_ports[0], port));
						}
					}
				} catch (Exception e) {
					AsyncLogger.getInstance().error("cache", "[error cache node] + " + server + "\n", null);
				}
			}
		}
		return list;
	}
    private GenericObjectPool.Config defaultConfig() {
        JedisPoolConfig config = new JedisPoolConfig();
        // At most 1024 active and 200 idle connections, and a borrow waits up to 1000 ms.
        config.setMaxActive(CacheConstants.REDIS_POOL_MAX_ACTIVE_VALUE);
        config.setMaxIdle(CacheConstants.REDIS_POOL_MAX_IDLE_VALUE);
        config.setMaxWait(CacheConstants.REDIS_POOL_MAX_WAIT_VALUE);
        return config;
    }
}
