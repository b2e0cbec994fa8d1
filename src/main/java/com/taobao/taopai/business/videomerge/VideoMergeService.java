/*
 * While any merge runs, the service listens for a local cancel broadcast and forwards it to the
 * manager. It counts merges so that overlapping start commands share a single receiver.
 */
package com.taobao.taopai.business.videomerge;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Started service that runs one AsyncMergeManager per start command. It unregisters its cancel
 * receiver and stops itself once every started merge completes or fails.
 */
public class VideoMergeService extends Service {

    public static final String ACTION_CANCEL_ASYNC_MERGE = "com.taobao.taopai.CANCEL_ASYNC_MERGE";

    private AsyncMergeManager mAsyncMergeManager;

    private AsyncMergeReceiver mReceiver;

    /**
     * Number of merges started whose manager has not yet reported completion or failure.
     */
    private int mRunningMerges;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Returns early when a receiver is already registered, so repeated start commands keep a
        // single receiver.
        registerReceiver();
        startAsyncMerge(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void startAsyncMerge(Intent intent) {
        mRunningMerges++;
        // Each start replaces this field, so a cancel broadcast reaches only the most recently
        // started manager.
        mAsyncMergeManager = new AsyncMergeManager(this, this::onCompleteMerge);
        mAsyncMergeManager.start(intent);
    }

    private void onCompleteMerge() {
        // Uses pre-decrement. With two merges running, the first finish leaves 1 and returns; the
        // second reaches 0, unregisters and stops the service.
        if (--mRunningMerges > 0) {
            return;
        }
        unregisterReceiver();
        stopSelf();
    }

    private void registerReceiver() {
        if (this.mReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CANCEL_ASYNC_MERGE);
        this.mReceiver = new AsyncMergeReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.mReceiver, filter);
    }

    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.mReceiver);
        // Cleared so that a later start command registers a fresh receiver.
        this.mReceiver = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class AsyncMergeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (VideoMergeService.this.mAsyncMergeManager != null) {
                VideoMergeService.this.mAsyncMergeManager.cancel();
            }
        }
    }

}
