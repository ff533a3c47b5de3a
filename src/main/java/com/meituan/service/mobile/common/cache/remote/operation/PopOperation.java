/*
 * Removes one element from the left or right end of the list with LPOP or RPOP and returns it
 * deserialized.
 */
package com.meituan.service.mobile.common.cache.remote.operation;

import com.meituan.service.mobile.common.cache.utils.SerializeUtils;

/**
 * rpop|lpop 命令
 *
 */
public class PopOperation extends AbstractOperation {
	
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	
	/**
	 * LEFT or RIGHT; any other value sends no command and leaves resp null.
	 */
	private int direction;
	
	public PopOperation(String key, int direction) {
		super(key);
		this.direction = direction;
	}

	public Object exec() throws Exception {
		byte[] resp = null;
		if(LEFT == direction) {
			resp = getJedis().lpop(key.getBytes());
		} else if(RIGHT == direction) {
			resp = getJedis().rpop(key.getBytes());
		}
		// resp is also null when the key is missing or the list is empty, because Jedis returns
		// null for a nil reply.
		return SerializeUtils.deserialize(resp);
	}

}
