package com.meituan.service.mobile.common.rpc;

/**
 * One remote operation that performs its calls through the given executor.
 */
public interface RpcCmd {
	/**
	 * process RpcCmd using a RpcExecutor
	 */
	public void process(RpcExecutor executor) throws Exception;
}
