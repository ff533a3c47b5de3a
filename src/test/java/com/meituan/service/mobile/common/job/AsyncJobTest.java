/*
 * Checks AsyncJob. Elements given to exec are handed to the handler one at a time, in order, on a
 * single worker thread apart from the caller. end lets the worker finish the queue before it
 * returns. A job built with true goes on handling after its handler throws.
 */
package com.meituan.service.mobile.common.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class AsyncJobTest {
	/**
	 * The lists are synchronized because the worker adds to them while the test thread reads them.
	 */
	private final List<Integer> seen = Collections.synchronizedList(new ArrayList<Integer>());
	private final List<Thread> threads = Collections.synchronizedList(new ArrayList<Thread>());

	@Test
	public void handsElementsInOrderOnItsOwnThread() throws Exception {
		final CountDownLatch done = new CountDownLatch(3);
		AsyncJob<Integer> job = new AsyncJob<Integer>(new JobHandler<Integer>() {
			public void handle(Integer element) {
				seen.add(element);
				threads.add(Thread.currentThread());
				done.countDown();
			}
		});
		job.exec(1);
		// A null element is never handed on: the latch counts three and seen ends up holding only
		// 1, 2 and 3.
		job.exec(null);
		job.exec(2);
		job.exec(3);
		assertTrue(done.await(5, TimeUnit.SECONDS));
		job.end();

		assertEquals(Arrays.asList(1, 2, 3), seen);
		assertEquals(1, new HashSet<Thread>(threads).size());
		// The handler ran on a thread other than the test's own.
		assertNotSame(Thread.currentThread(), threads.get(0));
	}

	@Test
	public void endStillHandsOnWhatWasQueued() throws Exception {
		final CountDownLatch busy = new CountDownLatch(1);
		final CountDownLatch gate = new CountDownLatch(1);
		AsyncJob<Integer> job = new AsyncJob<Integer>(new JobHandler<Integer>() {
			public void handle(Integer element) {
				// gate is never opened, so the handler gets past await only when its thread is
				// interrupted, which this test relies on end to do.
				if (element == 1) {
					busy.countDown();
					try {
						gate.await();
					} catch (InterruptedException e) {
					}
				}
				seen.add(element);
				threads.add(Thread.currentThread());
			}
		});
		job.exec(1);
		// Waiting until element 1 is inside the handler makes sure 2 and 3 are still queued when
		// end is called.
		assertTrue(busy.await(5, TimeUnit.SECONDS));
		job.exec(2);
		job.exec(3);
		job.end();
		// end() waits for the worker, which hands the rest on after the element it holds.
		assertEquals(Arrays.asList(1, 2, 3), seen);
		assertEquals(1, new HashSet<Thread>(threads).size());
		assertNotSame(Thread.currentThread(), threads.get(0));
		// Nothing is left in the queue once end returns.
		assertEquals(0, job.size());
	}

	@Test
	public void workerGoesOnAfterTheHandlerThrows() throws Exception {
		final CountDownLatch done = new CountDownLatch(1);
		AsyncJob<Integer> job = new AsyncJob<Integer>(new JobHandler<Integer>() {
			public void handle(Integer element) {
				if (element == 1)
					throw new IllegalStateException("handler failed on " + element);
				done.countDown();
			}
		}, true);
		job.exec(1);
		job.exec(2);
		assertTrue(done.await(5, TimeUnit.SECONDS));
		job.end();
	}
}
