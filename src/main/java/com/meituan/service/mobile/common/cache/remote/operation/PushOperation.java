package com.meituan.service.mobile.common.cache.remote.operation;

import com.meituan.service.mobile.common.cache.utils.SerializeUtils;

/**
 * lpush|rpush 命令
 *
 */
public class PushOperation extends AbstractOperation{
	
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	
	private Object value;
	private int direction;
	
	public PushOperation(String key, Object value, int direction) {
		super(key);
		this.value = value;
		this.direction = direction;
	}

	public Object exec() throws Exception{
		boolean pushed = false;
		byte[] v = SerializeUtils.serialize(value);
		if(LEFT == direction) {
			// The list length returned by push is never negative, so pushed is true whenever a
			// known direction was used.
			pushed=getJedis().lpush(key.getBytes(), v)>=0;
		} else if(direction == RIGHT) {
			pushed=getJedis().rpush(key.getBytes(), v)>=0;
		}
		if(pushed){
			// Each successful push resets the whole list's TTL to MAX_EXPIRE; an unknown direction
			// skips both push and expire.
			getJedis().expire(key, MAX_EXPIRE);
		}
		return pushed;
	}
}
