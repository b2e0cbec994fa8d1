package com.taobao.message.kit.threadpool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named pool: core and most threads, idle threads kept for keepAliveSeconds, tasks queued when
 * every thread is busy.
 */
public class SaturativeExecutor extends ThreadPoolExecutor {

    public SaturativeExecutor(int corePoolSize, int maximumPoolSize, final String name, int keepAliveSeconds) {
        super(corePoolSize, maximumPoolSize, keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    private final AtomicInteger count = new AtomicInteger();

                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, name + "-" + count.incrementAndGet());
                    }
                });
    }
}
