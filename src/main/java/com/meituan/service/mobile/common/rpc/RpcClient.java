package com.meituan.service.mobile.common.rpc;

/**
 * Executes RPC commands, possibly with retries.
 */
public interface RpcClient {
	/**
	 * execute RpcCmd
	 * 
	 * @return false means failed
	 */
	public boolean serve(RpcCmd cmd);
	
	public void close();
}
