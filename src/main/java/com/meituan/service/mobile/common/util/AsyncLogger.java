package com.meituan.service.mobile.common.util;

import com.meituan.service.mobile.common.job.AsyncJob;
import com.meituan.service.mobile.common.job.JobHandler;

import org.apache.commons.logging.LogFactory;

/**
 * Hands each line to a daemon AsyncJob, whose handler writes it to the commons-logging log of
 * that name; a log that nobody registered is readied on its first line.
 */
public class AsyncLogger {
	private static final AsyncLogger instance = new AsyncLogger();

	/**
	 * The flag makes the worker a daemon, as the class comment says. Lines still queued when the
	 * JVM exits may never be written.
	 */
	private final AsyncJob<Line> job = new AsyncJob<Line>(new JobHandler<Line>() {
		public void handle(Line line) {
			// The log is looked up by name for each line. A null t logs the message alone.
			if (line.error)
				LogFactory.getLog(line.name).error(line.msg, line.t);
			else
				LogFactory.getLog(line.name).info(line.msg, line.t);
		}
	}, true);

	public static AsyncLogger getInstance() {
		return instance;
	}

	public void register(String name) {
		// The log is only looked up here. The handler would ready it on its own at the first line.
		LogFactory.getLog(name);
	}

	public void info(String name, String msg) {
		info(name, msg, null);
	}

	public void info(String name, String msg, Throwable t) {
		job.exec(new Line(name, msg, t, false));
	}

	public void error(String name, String msg, Throwable t) {
		job.exec(new Line(name, msg, t, true));
	}

	private static class Line {
		private final String name;
		private final String msg;
		private final Throwable t;
		private final boolean error;

		Line(String name, String msg, Throwable t, boolean error) {
			this.name = name;
			this.msg = msg;
			this.t = t;
			this.error = error;
		}
	}
}
