package com.alibaba.triver.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the mini-app kit's background work (blocking requests) on its own worker threads. */
public class RunnableTask {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void startOnExecutor(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
