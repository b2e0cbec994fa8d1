/*
 * A single shared instance owns one worker thread named "spacex". Transactions therefore run
 * strictly in the order they were submitted, never at the same time.
 */
package com.alibaba.wireless.spacex.transaction;

import com.alibaba.wireless.spacex.monitor.SpaceXMonitor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs remote-config transactions one after another on a background thread.
 */
public class TransactionManager {
    private static final String TAG = "TransactionManager";
    private static final TransactionManager sInstance = new TransactionManager();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "spacex"));

    public static TransactionManager getInstance() {
        return sInstance;
    }

    /**
     * Returns immediately. The transaction's boolean result is only logged, never returned to the
     * caller.
     */
    public void submitTransaction(final BaseTransaction transaction) {
        executor.execute(() -> {
            try {
                boolean ok = transaction.commitTransaction();
                SpaceXMonitor.d(TAG, transaction.getClass().getSimpleName() + " done: " + ok);
            } catch (RuntimeException e) {
                SpaceXMonitor.e(TAG, transaction.getClass().getSimpleName() + " failed: " + e);
            }
        });
    }
}
