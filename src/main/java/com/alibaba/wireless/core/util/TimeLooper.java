package com.alibaba.wireless.core.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the registered tasks again and again, all at one interval, on a background thread, until
 * stopped. Changing the interval reschedules every task.
 */
public class TimeLooper {

    private static final TimeLooper sInstance = new TimeLooper();

    private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "TimeLooper");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, Runnable> mTasks = new ConcurrentHashMap<String, Runnable>();
    private final Map<String, ScheduledFuture<?>> mScheduled = new ConcurrentHashMap<String, ScheduledFuture<?>>();
    private volatile long mInterval;

    public static TimeLooper instance() {
        return sInstance;
    }

    /**
     * Runs the task every interval ms from now (at once first when runNow); a task registered
     * under the same action is replaced. The interval given becomes the looper's interval.
     */
    public synchronized void registerTask(String action, Runnable task, long interval, boolean runNow) {
        if (interval != mInterval) {
            setInterval(interval);
        }
        cancel(action);
        mTasks.put(action, task);
        mScheduled.put(action, mExecutor.scheduleWithFixedDelay(task, runNow ? 0 : interval, interval, TimeUnit.MILLISECONDS));
    }

    public long getInterval() {
        return mInterval;
    }

    public synchronized void setInterval(long interval) {
        mInterval = interval;
        for (Map.Entry<String, Runnable> entry : mTasks.entrySet()) {
            cancel(entry.getKey());
            mScheduled.put(entry.getKey(), mExecutor.scheduleWithFixedDelay(entry.getValue(), interval, interval, TimeUnit.MILLISECONDS));
        }
    }

    /** Stops every task. */
    public synchronized void stop() {
        for (String action : mScheduled.keySet()) {
            cancel(action);
        }
        mTasks.clear();
    }

    private void cancel(String action) {
        ScheduledFuture<?> future = mScheduled.remove(action);
        if (future != null) {
            future.cancel(false);
        }
    }
}
