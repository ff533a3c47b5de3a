/*
 * Runs each of the four pieces once and prints what they give back. The RPC executor is a stub
 * that builds its answer from its own arguments, so no service is needed. The job part relies on a
 * short sleep, not a signal, to let the worker print before it is ended.
 */
package com.meituan.service.mobile.common;

import com.meituan.service.mobile.common.cache.CacheFactory;
import com.meituan.service.mobile.common.cache.local.ILocalCache;
import com.meituan.service.mobile.common.job.AsyncJob;
import com.meituan.service.mobile.common.job.JobHandler;
import com.meituan.service.mobile.common.push.IPhonePush;
import com.meituan.service.mobile.common.rpc.RpcCmd;
import com.meituan.service.mobile.common.rpc.RpcExecutor;
import com.meituan.service.mobile.common.rpc.RpcSimpleClient;

/**
 * Short example of the library: a local cache, a background job, an RPC command and a push record.
 * The database commands are shown in DbSimpleClientTest, the remote cache in cache.remote.Test.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		ILocalCache<String, String> cache = CacheFactory.getLocalCache("example");
		cache.put("city", "beijing");
		// The key count reflects whatever the cache named example holds at this point, which is
		// one key if nothing else used that name.
		System.out.println("local cache: city = " + cache.get("city") + ", " + cache.getKeys().size() + " key");

		AsyncJob<String> job = new AsyncJob<String>(new JobHandler<String>() {
			public void handle(String element) {
				System.out.println("job handled: " + element);
			}
		});
		job.exec("first");
		job.exec("second");
		// The sleep only gives the worker time to print both elements; end is called after it to
		// stop the job.
		Thread.sleep(100);
		job.end();

		RpcExecutor executor = new RpcExecutor() {
			public Object exec(int serviceId, String mtdName, Object[] args) {
				// For the call below this builds "hello(world) on service 1".
				return mtdName + "(" + args[0] + ") on service " + serviceId;
			}
		};
		// A one-slot array lets the anonymous command hand its reply out, since a captured local
		// must be final.
		final Object[] reply = new Object[1];
		// The executor never throws, so the command runs once and serve returns true; the 2 only
		// matters when the command fails.
		boolean served = new RpcSimpleClient(executor, 2).serve(new RpcCmd() {
			public void process(RpcExecutor executor) throws Exception {
				reply[0] = executor.exec(1, "hello", new Object[] {"world"});
			}
		});
		System.out.println("rpc served: " + served + ", reply = " + reply[0]);

		IPhonePush push = new IPhonePush();
		push.setDeviceId("device-1");
		// BADGE | SOUND leaves ALERT unset, so the last line prints true, true and false.
		push.setPushSetting((short) (IPhonePush.BADGE | IPhonePush.SOUND));
		System.out.println("push record: " + push);
		System.out.println("push allows badge " + push.allowBadge() + ", sound " + push.allowSound() + ", alert " + push.allowAlert());
	}
}
