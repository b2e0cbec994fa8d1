/*
 * Holds two executors in one process-wide instance: a cached pool for work that should start at
 * once, and a single-thread executor that runs background work strictly in submission order. The
 * static helpers and the instance methods submit to the same executors and return the Future, so
 * callers can wait for or cancel a task. Threads are daemons, so they do not keep the JVM from
 * exiting.
 */
package com.alibaba.wireless.core.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's worker threads: "now" tasks run on a pool that grows as needed, background tasks
 * one after another on a single low-priority thread.
 */
public class AliThreadPool {

    private static final AliThreadPool sInstance = new AliThreadPool();

    /**
     * The cached pool reuses idle threads and otherwise creates new ones without bound, so many
     * long tasks here mean many threads.
     */
    private final ExecutorService nowExecutor = Executors.newCachedThreadPool(new NamedFactory("AliThreadPool-now", Thread.NORM_PRIORITY));
    /**
     * One thread at MIN_PRIORITY: a long task delays every background task queued after it.
     */
    private final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(new NamedFactory("AliThreadPool-bg", Thread.MIN_PRIORITY));

    public static AliThreadPool instance() {
        return sInstance;
    }

    public static Future<?> runNow(Runnable runnable) {
        return sInstance.runTaskNow(runnable);
    }

    public static <T> Future<T> runNow(Callable<T> callable) {
        return sInstance.nowExecutor.submit(callable);
    }

    public static Future<?> runInBackground(Runnable runnable) {
        return sInstance.runTaskInBackground(runnable);
    }

    public Future<?> runTaskNow(Runnable runnable) {
        return nowExecutor.submit(runnable);
    }

    public Future<?> runTaskInBackground(Runnable runnable) {
        return backgroundExecutor.submit(runnable);
    }

    private static class NamedFactory implements ThreadFactory {
        private final String name;
        private final int priority;
        private final AtomicInteger count = new AtomicInteger();

        NamedFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Names count up per factory, so the first now thread is AliThreadPool-now-1 and the
            // next AliThreadPool-now-2; the counter is atomic because newThread may be called from
            // several threads.
            Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            thread.setPriority(priority);
            return thread;
        }
    }
}
