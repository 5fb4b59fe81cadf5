package cn.selvonia.commons.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载任务线程池, 关闭后再次获取时重建
 */
public class TaskManager {

	private static ExecutorService pool;

	public static synchronized ExecutorService getPoolProxy() {
		if (pool == null || pool.isShutdown()) {
			pool = Executors.newFixedThreadPool(3);
		}
		return pool;
	}
}
