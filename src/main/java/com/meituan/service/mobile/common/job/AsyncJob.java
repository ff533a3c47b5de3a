package com.meituan.service.mobile.common.job;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Queues elements and hands each one, in arrival order, to the handler on a single background
 * thread started by the constructor.
 */
public class AsyncJob<T> implements Job<T> {
	private final JobHandler<T> handler;
	private final Worker worker;
	private final LinkedBlockingQueue<T> elements;

	public AsyncJob(JobHandler<T> handler) {
		this(handler, false);
	}

	public AsyncJob(JobHandler<T> handler, boolean daemon) {
		this.elements = new LinkedBlockingQueue<T>();
		this.handler = handler;
		this.worker = new Worker();

		if (daemon)
			worker.setDaemon();

		worker.begin();
	}

	/**
	 * Null elements are dropped, since the queue would reject them; offer never blocks on this
	 * unbounded queue.
	 */
	public void exec(T element) {
		if (element != null)
			elements.offer(element);
	}

	public void end() {
		worker.end();
	}

	public int size() {
		return elements.size();
	}

	private class Worker extends Servo {
		public void serve() throws Exception {
			// Blocks until an element arrives; end() interrupts this wait.
			handler.handle(elements.take());
		}

		/**
		 * Runs on the worker thread once its loop exits, so any remaining queued elements are
		 * still handled, in order, before end() returns.
		 */
		public void fin() {
			T t = null;
			while ((t = elements.poll()) != null)
				handler.handle(t);
		}
	}
}
