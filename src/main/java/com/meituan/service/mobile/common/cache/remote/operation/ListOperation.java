/*
 * Runs LRANGE on the key and deserializes each returned element into the result list.
 */
package com.meituan.service.mobile.common.cache.remote.operation;

import com.meituan.service.mobile.common.cache.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * lrange 命令
 *
 */
public class ListOperation<T> extends AbstractOperation {
	
	/**
	 * start and end are inclusive Redis list indexes, so 0 and -1 read the whole list.
	 */
	private int start;
	private int end;
	
	public ListOperation(String key, int start, int end) {
		super(key);
		this.start = start;
		this.end = end;
	}

	public Object exec() throws Exception {
		List<byte[]> resp = getJedis().lrange(key.getBytes(), start, end);
		// Stays null unless some element deserializes, so an empty range, or one where every
		// element fails, returns null rather than an empty list.
		List<T> datas = null;
		for(byte[] data : resp) {
			try {
				@SuppressWarnings("unchecked")
				T obj = (T)SerializeUtils.deserialize(data);
				if(datas == null) {
					datas = new ArrayList<T>();
				}
				datas.add(obj);
			}catch(Exception e) {
				// An element that fails to deserialize is dropped, and the rest still load.
				continue;
			}
		}
		return datas;
	}
}
