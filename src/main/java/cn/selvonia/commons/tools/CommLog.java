/*
 * Writes Android logcat messages at debug, error and info levels, each formatted as "[ prefix ]
 * message", then passes the same text to saveLog. Subclasses supply getMethodNames, which turns
 * the current thread's stack trace into the prefix.
 */
package cn.selvonia.commons.tools;

import android.util.Log;

public abstract class CommLog {

	private String createLog(String protoName, String log) {
		return new StringBuffer().append("[ ").append(protoName).append(" ] ").append(log).toString();
	}

	abstract public String getMethodNames(StackTraceElement[] sElements);

	public void debug(String tag, Object msg) {
		this.debug(tag, msg, null, true);
	}

	/**
	 * When isStackTrace is true the fix argument is replaced by the subclass's prefix, and the
	 * two-argument overloads always pass true. A null fix with isStackTrace false prints "[ null
	 * ]", and a null msg becomes "null".
	 */
	public void debug(String tag, Object msg, String fix, boolean isStackTrace) {
		if (isStackTrace) {
			fix = getMethodNames(Thread.currentThread().getStackTrace());
		}
		Log.d(tag, createLog(fix, String.valueOf(msg)));
		saveLog(createLog(fix, String.valueOf(msg)));
	}

	public void error(String tag, Object msg) {
		this.error(tag, msg, null, true);
	}

	public void error(String tag, Object msg, String fix, boolean isStackTrace) {
		if (isStackTrace) {
			fix = getMethodNames(Thread.currentThread().getStackTrace());
		}
		Log.e(tag, createLog(fix, String.valueOf(msg)));
		saveLog(createLog(fix, String.valueOf(msg)));

	}

	public void info(String tag, Object msg) {
		this.info(tag, msg, null, true);
	}

	public void info(String tag, Object msg, String fix, boolean isStackTrace) {
		if (isStackTrace) {
			fix = getMethodNames(Thread.currentThread().getStackTrace());
		}
		Log.i(tag, createLog(fix, String.valueOf(msg)));
		saveLog(createLog(fix, String.valueOf(msg)));
	}

	private void saveLog(String msg) {
	}
}
