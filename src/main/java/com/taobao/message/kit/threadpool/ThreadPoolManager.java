package com.taobao.message.kit.threadpool;

/**
 * The message SDK's pool for one-off background work, on the app's thread pool.
 */
public class ThreadPoolManager {

    private static final ThreadPoolManager INSTANCE = new ThreadPoolManager();

    public static ThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void doAsyncRun(BaseRunnable runnable) {
        Coordinator.doBackGroundTask(runnable);
    }
}
