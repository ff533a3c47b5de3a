package com.meituan.service.mobile.common.rpc;

public interface RpcExecutor {
	/**
	 * execute rpc invoke
	 * 
	 * @param serviceId
	 * 			id of a remote service class
	 * @param mtdName
	 * 			name of invoke method
	 * @param args
	 * 			args of invoke method
	 */
	public Object exec(int serviceId, String mtdName, Object[] args) throws Exception;
}
