package cn.selvonia.commons;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Otto事件总线, 事件总在主线程分发
 */
public class OttoManager {

	private static final Bus bus = new MainThreadBus();

	public static Bus getInstance() {
		return bus;
	}

	public static void register(Object object) {
		bus.register(object);
	}

	public static void unregister(Object object) {
		try {
			bus.unregister(object);
		} catch (IllegalArgumentException e) {
			// 未注册过
		}
	}

	static class MainThreadBus extends Bus {

		private final Handler handler = new Handler(Looper.getMainLooper());

		MainThreadBus() {
			super(ThreadEnforcer.ANY);
		}

		@Override
		public void post(final Object event) {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				super.post(event);
			} else {
				handler.post(new Runnable() {
					@Override
					public void run() {
						MainThreadBus.super.post(event);
					}
				});
			}
		}
	}
}
