/*
 * Runs serve() over and over on its own thread from begin() until end(), logging and swallowing
 * every exception or error so no failure stops the loop. end() sets a volatile stop flag,
 * interrupts the thread to break a blocking serve(), then joins. After the loop exits, that thread
 * calls fin() once, and errors from fin() are logged too.
 */
package com.meituan.service.mobile.common.job;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class Servo {
	private static final Log log = LogFactory.getLog("error");

	private final Worker worker = new Worker();

	public Servo() {
	}

	public Servo(boolean daemon) {
		if (daemon)
			setDaemon();
	}

	/**
	 * Must be called before begin(), because Thread.setDaemon throws once the thread has started.
	 */
	public void setDaemon() {
		worker.setDaemon(true);
	}

	public void begin() {
		worker.start();
	}

	/**
	 * Stops the loop and waits until the worker thread has run fin(), so fin() runs once, on that
	 * thread, after the last serve().
	 */
	public void end() {
		worker.close();
		try {
			worker.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public abstract void serve() throws Exception;

	public void fin() {
	}

	private class Worker extends Thread {
		private volatile boolean stop = false;

		public void run() {
			while (!stop) {
				try {
					serve();
				} catch (Exception e) {
					log.error("[ServThread:run] reason=io error or interrupted", e);
				} catch (Throwable t) {
					log.error("[ServThread:run] reason=unknown error", t);
				}
			}

			try {
				fin();
			} catch (Throwable t) {
				log.error("[ServThread:fin] reason=unknown error", t);
			}
		}

		public void close() {
			stop = true;
			this.interrupt();
		}
	}
}
