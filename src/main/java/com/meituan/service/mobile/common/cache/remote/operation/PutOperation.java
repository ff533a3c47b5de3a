/*
 * Stores the serialized value under the key with SETEX, so the value and its time to live in
 * seconds are set by one command.
 */
package com.meituan.service.mobile.common.cache.remote.operation;

import com.meituan.service.mobile.common.cache.utils.SerializeUtils;

/**
 * put命令
 * 针对的是字串键
 *
 */
public class PutOperation extends AbstractOperation {
	//过期
	private int expire;
	//要写入的值
	private Object value;

	public PutOperation(String key, Object value, int expire) {
		super(key);
		this.value=value;
		this.expire=expire;
	}
	
	
	public Object exec() throws Exception{
		byte[] value = SerializeUtils.serialize(this.value);
		// Redis rejects an expire of zero or less with an error, which reaches the caller as an
		// exception.
		getJedis().setex(key.getBytes(), expire, value);
		// true only means that no exception was thrown.
		return true;
	}
	

}
