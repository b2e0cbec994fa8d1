/*
 * Creates fixed-size pools whose threads are daemons named "media-sdk-" plus a per-pool counter,
 * at a clamped priority.
 */
package com.alibaba.sdk.android.media.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fixed thread pools of the media SDK, whose threads run at the given priority.
 */
public final class ExecutorFactory {

    public static ExecutorService createExecutor(int poolSize, final int threadPriority) {
        // Clamped into the valid range, e.g. 15 becomes 10 and 0 becomes 1, so setPriority never
        // gets an illegal value.
        final int priority = Math.min(Thread.MAX_PRIORITY, Math.max(Thread.MIN_PRIORITY, threadPriority));
        return Executors.newFixedThreadPool(poolSize, new ThreadFactory() {
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "media-sdk-" + mCount.getAndIncrement());
                // Daemon threads do not keep the process's JVM alive.
                thread.setDaemon(true);
                thread.setPriority(priority);
                return thread;
            }
        });
    }
}
