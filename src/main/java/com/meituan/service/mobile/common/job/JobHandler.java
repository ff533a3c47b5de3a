/*
 * Declares the callback that processes one element taken from a job.
 */
package com.meituan.service.mobile.common.job;

public interface JobHandler<T> {
	public void handle(T element);
}
