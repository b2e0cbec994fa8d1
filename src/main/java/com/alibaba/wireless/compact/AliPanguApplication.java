/*
 * Turns per-activity lifecycle events into app-wide edges. Registering the first cross-activity
 * callback also installs one internal counter with the framework. That counter notifies the
 * registered callbacks only when the created or started count goes from 0 to 1 or back to 0.
 * sendBroadcast also records each intent's text in a shared cache of the ten newest.
 */
package com.alibaba.wireless.compact;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Application base that reports activity lifecycle across the whole app: a cross-activity callback
 * hears onCreated/onStarted when the first activity is created/started and onStopped/onDestroyed
 * when the last one is stopped/destroyed, that is when the app comes to or leaves the foreground.
 * It also keeps the last broadcasts sent, which crash reports read.
 */
public class AliPanguApplication extends Application {

    /**
     * Keyed by nanoTime at send time. The LruCache keeps the ten most recent intents and evicts
     * the oldest.
     */
    public static final LruCache<String, String> lastSendBroadcastCache = new LruCache<String, String>(10);

    /**
     * Guarded by its own lock; callbacks() iterates over a copy, so a callback may register
     * another while it is being notified.
     */
    private final List<CrossActivityLifecycleCallback> mCrossCallbacks = new ArrayList<>();
    /**
     * Counts activities created but not yet destroyed, and started but not yet stopped. Counting
     * begins only once the counter is registered, so activities already alive then are not
     * included.
     */
    private int mCreatedCount;
    private int mStartedCount;
    private boolean mLifecycleRegistered;

    public interface CrossActivityLifecycleCallback {
        void onCreated(Activity activity);

        void onStarted(Activity activity);

        void onStopped(Activity activity);

        void onDestroyed(Activity activity);
    }

    public void registerCrossActivityLifecycleCallback(CrossActivityLifecycleCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (mCrossCallbacks) {
            if (!mCrossCallbacks.contains(callback)) {
                mCrossCallbacks.add(callback);
            }
        }
        // Only the first registration installs a CrossCounter; a second counter would add to the
        // same fields and fire each edge twice.
        if (!mLifecycleRegistered) {
            mLifecycleRegistered = true;
            registerActivityLifecycleCallbacks(new CrossCounter());
        }
    }

    @Override
    public void sendBroadcast(Intent intent) {
        lastSendBroadcastCache.put(String.valueOf(System.nanoTime()), String.valueOf(intent));
        super.sendBroadcast(intent);
    }

    private CrossActivityLifecycleCallback[] callbacks() {
        synchronized (mCrossCallbacks) {
            return mCrossCallbacks.toArray(new CrossActivityLifecycleCallback[0]);
        }
    }

    private class CrossCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The post-increment compares the old value: the first created activity (0 to 1)
            // notifies, and later ones only count.
            if (mCreatedCount++ == 0) {
                for (CrossActivityLifecycleCallback c : callbacks()) {
                    c.onCreated(activity);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (mStartedCount++ == 0) {
                for (CrossActivityLifecycleCallback c : callbacks()) {
                    c.onStarted(activity);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The guard keeps the count from going below 0 when an activity started before
            // registration stops: a count of 0 stays 0 and no callback fires.
            if (mStartedCount > 0 && --mStartedCount == 0) {
                for (CrossActivityLifecycleCallback c : callbacks()) {
                    c.onStopped(activity);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Same guard as for stops; only the destroy that takes the count from 1 to 0 notifies.
            if (mCreatedCount > 0 && --mCreatedCount == 0) {
                for (CrossActivityLifecycleCallback c : callbacks()) {
                    c.onDestroyed(activity);
                }
            }
        }
    }
}
