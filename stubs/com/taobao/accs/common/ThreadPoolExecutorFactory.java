// Stand-in for the ACCS push SDK's thread pools: one shared scheduled executor for its background work.
package com.taobao.accs.common;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ThreadPoolExecutorFactory {

    private static volatile ScheduledThreadPoolExecutor sScheduled;

    public static ScheduledThreadPoolExecutor getScheduledExecutor() {
        if (sScheduled == null) {
            synchronized (ThreadPoolExecutorFactory.class) {
                if (sScheduled == null) {
                    sScheduled = new ScheduledThreadPoolExecutor(1, r -> {
                        Thread thread = new Thread(r, "accs-scheduled");
                        thread.setDaemon(true);
                        return thread;
                    });
                }
            }
        }
        return sScheduled;
    }
}
