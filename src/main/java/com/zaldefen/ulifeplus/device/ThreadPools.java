/*
 * Lazily created shared executors, each guarded by its own lock: a network pool of two threads, a
 * background pool of three, and one single-thread pool per name. Each ThreadPool builds its
 * ThreadPoolExecutor on the first execute and rebuilds it if it has been shut down.
 */
package com.zaldefen.ulifeplus.device;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

	private static Object lock = new Object();
	
	private static ThreadPool networkPool = null;
	private static Object networkLock = new Object();
	public static ThreadPool getNetworkPool() {
		synchronized (networkLock) {
			if (networkPool == null) {
				networkPool = new ThreadPool(2, 2, 5);
			}
			return networkPool;
		}
	}

	private static ThreadPool backgroundPool = null;
	private static Object backgroundLock = new Object();
	public static ThreadPool getBackgroundPool() {
		synchronized (backgroundLock) {
			if (backgroundPool == null) {
				backgroundPool = new ThreadPool(3, 3, 5);
			}
			return backgroundPool;
		}
	}

	private static Map<String, ThreadPool> namedPools = new HashMap<String, ThreadPool>();
	private static Object namedLock = new Object();
	public static ThreadPool getNamedPool(String name) {
		synchronized (namedLock) {
			ThreadPool pool = namedPools.get(name);
			if (pool == null) {
				// One thread per name, so tasks submitted under the same name run one at a time,
				// in submission order.
				pool = new ThreadPool(1, 1, 5);
				namedPools.put(name, pool);
			}
			return pool;
		}
	}

	public static ThreadPool getDefaultPool() {
		// A single-thread pool shared by every caller that uses this default name.
		return getNamedPool("DEFAULT_SINGLE_POOL_NAME");
	}

	public static class ThreadPool {
		private int corePoolSize;
		private int maxPoolSize;
		private long keepAliveMs;

		private ThreadPoolExecutor executor;

		private ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveMs) {
			this.corePoolSize = corePoolSize;
			this.maxPoolSize = maxPoolSize;
			this.keepAliveMs = keepAliveMs;
		}

		public synchronized void execute(Runnable runnable) {
			// Null tasks are dropped silently.
			if (runnable == null) {
				return;
			}

			if (executor == null || executor.isShutdown()) {
				// The queue is unbounded, so tasks beyond the core threads wait rather than
				// starting extra threads or being rejected. keepAliveMs is read as milliseconds,
				// here 5.
				executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMs, TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
						new ThreadPoolExecutor.AbortPolicy());
			}

			executor.execute(runnable);
		}
	}
}
