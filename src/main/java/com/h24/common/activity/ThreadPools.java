/*
 * Provides lazily created, shared thread pools: fixed pools of two, three and five threads, and
 * single-thread pools keyed by name. Each ThreadPool wraps a ThreadPoolExecutor that is built on
 * the first execute and built again if it has been shut down, so a pool can be reused after
 * shutdown. All pools use an unbounded queue, so tasks beyond the core thread count wait in the
 * queue.
 */
package com.h24.common.activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

    public static class ThreadPool {
        private ThreadPoolExecutor executor;
        private int corePoolSize, maxPoolSize;
        private long keepAliveMillis;

        /**
         * Keep-alive is in milliseconds; the pools below pass 5.
         */
        private ThreadPool(int coreThreads, int maxCoreThreads, long keepAliveMillis) {
            this.corePoolSize = coreThreads;
            this.maxPoolSize = maxCoreThreads;
            this.keepAliveMillis = keepAliveMillis;
        }

        public synchronized void remove(Runnable runnalbe) {
            // Shutting down and no longer terminating means the executor has terminated, so there
            // is no queue left to act on.
            if (executor == null || (executor.isShutdown() && !executor.isTerminating()))
                return;
            // Only affects tasks still waiting in the queue; a task already running is not
            // stopped.
            executor.getQueue().remove(runnalbe);
        }

        public synchronized boolean contains(Runnable runnable) {
            if (executor == null || (executor.isShutdown() && !executor.isTerminating())) {
                return false;
            } else {
                return executor.getQueue().contains(runnable);
            }
        }

        public synchronized void execute(Runnable runnable) {
            if (runnable == null)
                return;

            if (executor == null || executor.isShutdown()) {
                // With an unbounded LinkedBlockingQueue the executor never grows past
                // corePoolSize, and AbortPolicy only rejects once shut down.
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                        Executors.defaultThreadFactory(),
                        new ThreadPoolExecutor.AbortPolicy());
            }

            executor.execute(runnable);
        }

        public synchronized void shutdown() {
            if (executor == null || (executor.isShutdown() && !executor.isTerminating())) {
                return;
            }
            // shutdownNow interrupts running tasks and drops queued ones; the next execute builds
            // a fresh executor.
            executor.shutdownNow();
        }

        /**
         * Same as shutdown but does not take the pool's monitor, so it can be called while another
         * thread holds it.
         */
        public void shutdownWithoutLock() {
            if (executor == null || (executor.isShutdown() && !executor.isTerminating())) {
                return;
            }
            executor.shutdownNow();
        }
    }

    private static Object poolOfFiveLock = new Object();
    private static Object poolOfTwoLock = new Object();
    private static Object poolOfThreeLock = new Object();
    private static ThreadPool poolOfFive;
    private static ThreadPool poolOfTwo;
    private static ThreadPool poolOfThree;
    private static Map<String, ThreadPool> namedPools = new HashMap<String, ThreadPool>();
    private static Object namedPoolsLock = new Object();

    public static ThreadPool getPoolOfThree() {
        // Each fixed pool has its own lock, so creating one pool does not block callers of the
        // others.
        synchronized (poolOfThreeLock) {
            if (poolOfThree == null) {
                poolOfThree = new ThreadPool(3, 3, 5);
            }
            return poolOfThree;
        }
    }

    public static ThreadPool getPoolOfFive() {
        synchronized (poolOfFiveLock) {
            if (poolOfFive == null) {
                poolOfFive = new ThreadPool(5, 5, 5);
            }
            return poolOfFive;
        }
    }

    public static ThreadPool getPoolOfTwo() {
        synchronized (poolOfTwoLock) {
            if (poolOfTwo == null) {
                poolOfTwo = new ThreadPool(2, 2, 5);
            }
            return poolOfTwo;
        }
    }


    public static final String DEFAULT_POOL_NAME = "DEFAULT_SINGLE_POOL_NAME";

    public static ThreadPool getDefaultPool() {
        return getNamedPool(DEFAULT_POOL_NAME);
    }

    /**
     * The same name always returns the same single-thread pool, so tasks submitted under one name
     * run one at a time in submission order.
     */
    public static ThreadPool getNamedPool(String name) {
        synchronized (namedPoolsLock) {
            ThreadPool pool = namedPools.get(name);
            if (pool == null) {
                pool = new ThreadPool(1, 1, 5);
                namedPools.put(name, pool);
            }
            return pool;
        }
    }
}
