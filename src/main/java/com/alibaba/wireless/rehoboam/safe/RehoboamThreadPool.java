/*
 * Tasks run one at a time on a single daemon thread named "rehoboam". Delayed tasks are also kept
 * in a map by their runnable, so removeTask can cancel them before they start.
 */
package com.alibaba.wireless.rehoboam.safe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The rehoboam workers' own thread: tasks run in order, delayed ones can be taken back.
 */
public class RehoboamThreadPool {
    private static final ScheduledThreadPoolExecutor EXECUTOR = new ScheduledThreadPoolExecutor(1, r -> {
        Thread thread = new Thread(r, "rehoboam");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * The map is keyed by runnable, so scheduling the same runnable again replaces its entry, and
     * removeTask then cancels only the latest one.
     */
    private static final Map<Runnable, Future<?>> DELAYED = new ConcurrentHashMap<>();

    public static void runTask(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void runTaskDelayed(final Runnable runnable, long delayMillis) {
        final Future<?>[] self = new Future<?>[1];
        // Holding the lock here makes the put happen before the scheduled body removes the entry,
        // even when the delay is zero.
        synchronized (DELAYED) {
            self[0] = EXECUTOR.schedule(() -> {
                synchronized (DELAYED) {
                    // The two-argument remove drops the entry only if it still maps to this run's
                    // future, so a later scheduling of the same runnable stays removable.
                    DELAYED.remove(runnable, self[0]);
                }
                runnable.run();
            }, Math.max(0, delayMillis), TimeUnit.MILLISECONDS);
            DELAYED.put(runnable, self[0]);
        }
    }

    public static void removeTask(Runnable runnable) {
        Future<?> future = DELAYED.remove(runnable);
        if (future != null) {
            // cancel(false) leaves a run that has already started to finish; tasks given to
            // runTask are never in the map and cannot be removed.
            future.cancel(false);
        }
    }
}
