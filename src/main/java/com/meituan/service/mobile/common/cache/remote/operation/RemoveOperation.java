/*
 * Deletes the key with DEL and returns the Long count removed: 1 if the key existed, else 0.
 */
package com.meituan.service.mobile.common.cache.remote.operation;

/**
 * 删除命令
 * 针对的是字串键
 *
 */
public class RemoveOperation extends AbstractOperation {
	
	public RemoveOperation(String key) {
		super(key);
	}
	
	
	public Object exec() throws Exception{
		return getJedis().del(key);
	}
	

}
