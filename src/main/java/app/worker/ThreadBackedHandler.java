/*
 * Handler running on the looper of the HandlerThread it is given, which must already be started.
 * It keeps that thread so subclasses can quit or join it.
 */
package app.worker;

import android.os.Handler;
import android.os.HandlerThread;

public class ThreadBackedHandler extends Handler {
	public HandlerThread thread;

	public HandlerThread getThread() {
		return thread;
	}

	public ThreadBackedHandler(HandlerThread thread) {
		super(thread.getLooper());
		this.thread = thread;
	}
}
