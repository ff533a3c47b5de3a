/*
 * Runs GET on the key and returns the stored bytes deserialized; setJedis must be called before
 * exec.
 */
package com.meituan.service.mobile.common.cache.remote.operation;

import com.meituan.service.mobile.common.cache.utils.SerializeUtils;

/**
 * get 命令
 *
 */
public class GetOperation extends AbstractOperation {
	
	public GetOperation(String key) {
		super(key);
	}

	public Object exec() throws Exception {
		// String.getBytes encodes the key in the platform's default charset.
		byte[] resp = getJedis().get(key.getBytes());
		return SerializeUtils.deserialize(resp);
	}

}
