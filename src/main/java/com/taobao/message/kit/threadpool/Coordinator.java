package com.taobao.message.kit.threadpool;

import com.alibaba.wireless.core.util.AliThreadPool;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs the message SDK's background tasks on the app's thread pool.
 */
public class Coordinator {

    public static void doBackGroundTask(BaseRunnable runnable) {
        AliThreadPool.runInBackground(runnable);
    }

    /**
     * The app keeps no watch over other pools' idle threads, so the pool is not taken over and its
     * owner sets its own timeout.
     */
    public static boolean setupTimeout(ThreadPoolExecutor executor) {
        return false;
    }
}
