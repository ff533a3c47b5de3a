/*
 * Base for Redis commands on one key. A subclass takes its arguments in its constructor, and the
 * caller injects a ShardedJedis with setJedis. Then exec runs the command on that connection.
 */
package com.meituan.service.mobile.common.cache.remote.operation;

import redis.clients.jedis.ShardedJedis;

/**
 * 抽象redis命令
 * <pre>
 *
 * 命令逻辑在exec()中实现，参数什么的通过构造函数注入
 *
 */
public abstract class AbstractOperation {
	
	protected String key;
	
	protected ShardedJedis jedis;
	
	/**
	 * 3*24*60*60 = 259200 seconds, which is three days.
	 */
	protected final int MAX_EXPIRE=3*24*60*60;
	
	protected AbstractOperation(String key) {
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
