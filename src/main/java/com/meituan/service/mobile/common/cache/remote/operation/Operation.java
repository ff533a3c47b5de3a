/*
 * Base for a Redis command on one key. Arguments come through the subclass constructor and the
 * ShardedJedis through setJedis, and exec needs setJedis to have run first.
 */
package com.meituan.service.mobile.common.cache.remote.operation;

import redis.clients.jedis.ShardedJedis;

/**
 * 抽象redis命令
 *
 */
public abstract class Operation {
	
	protected String key;
	
	protected ShardedJedis jedis;
	
	protected Operation(String key) {
		this.key=key;
	}
	
	abstract public Object exec() throws Exception;
	
	public void setJedis(ShardedJedis jedis) {
		this.jedis = jedis;
	}
	
	public ShardedJedis getJedis(){
		return this.jedis;
	}
	
	public String getKey(){
		return key;
	}
}
