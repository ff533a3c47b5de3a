/*
 * Declares a job: exec submits one element and end shuts it down.
 */
package com.meituan.service.mobile.common.job;

public interface Job<T> {
	public void exec(T element);

	public void end();
}
