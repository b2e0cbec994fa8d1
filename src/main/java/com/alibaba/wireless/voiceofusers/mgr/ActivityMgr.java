/*
 * Listens to the application's activity lifecycle and passes each event on to its own list of
 * callbacks. On every resume it records the activity weakly as the top one and counts the resume.
 * It then tells the top-set listeners, before the lifecycle callbacks. Both lists are
 * copy-on-write, so a callback may register or unregister during an event without disturbing the
 * loop in progress.
 */
package com.alibaba.wireless.voiceofusers.mgr;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.wireless.voiceofusers.base.FDConfigs;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities for the feedback module: the top (last resumed) activity, how many
 * times a top activity was resumed, and hands each lifecycle event on to the registered callbacks.
 */
public class ActivityMgr implements Application.ActivityLifecycleCallbacks {

    /**
     * Lifecycle callbacks of the feedback module; subclasses override the events they need.
     */
    public static class FDActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public interface OnTopActivitySetCallback {
        void onTopSet(Activity activity);
    }

    private final FDConfigs mConfigs;
    /**
     * Kept in registration order. Duplicates are refused by registerActivityLifecycleCallbacks.
     */
    private final List<FDActivityLifecycleCallbacks> mCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Unlike mCallbacks, this list allows duplicates, and a listener added twice is called twice
     * on each resume.
     */
    private final List<OnTopActivitySetCallback> mTopSetCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Held weakly so the tracker does not keep an activity alive. It can read null once the
     * activity is collected, even before onActivityDestroyed clears it.
     */
    private WeakReference<Activity> mTopActivity;
    /**
     * Counts every resume since registration, not per activity, and is never reset. For example,
     * resuming A, then B, then A again gives 3.
     */
    private int mTopActivityResumedCount;

    public ActivityMgr(FDConfigs configs) {
        mConfigs = configs;
    }

    public Activity getTopActivity() {
        return mTopActivity == null ? null : mTopActivity.get();
    }

    public int getTopActivityResumedCount() {
        return mTopActivityResumedCount;
    }

    public boolean isIgnore(Activity activity) {
        // Compares the runtime class name, so a subclass of an ignored activity counts only if it
        // is listed itself.
        return activity != null && mConfigs != null && mConfigs.isActivityIgnored(activity.getClass().getName());
    }

    public void registerActivityLifecycleCallbacks(FDActivityLifecycleCallbacks callbacks) {
        // contains uses equals, so the same instance is added at most once.
        if (callbacks != null && !mCallbacks.contains(callbacks)) {
            mCallbacks.add(callbacks);
        }
    }

    public void registTopSetCallback(OnTopActivitySetCallback callback) {
        if (callback == null) {
            return;
        }
        mTopSetCallbacks.add(callback);
        // A late registrant is told the current top at once instead of waiting for the next
        // resume.
        Activity top = getTopActivity();
        if (top != null) {
            callback.onTopSet(top);
        }
    }

    public void unregistTopSetCallback(OnTopActivitySetCallback callback) {
        // Removes one occurrence, so a listener registered twice is still called once afterwards.
        mTopSetCallbacks.remove(callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (FDActivityLifecycleCallbacks callbacks : mCallbacks) {
            callbacks.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (FDActivityLifecycleCallbacks callbacks : mCallbacks) {
            callbacks.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The top is set before anyone is notified, so listeners calling getTopActivity see this
        // activity.
        mTopActivity = new WeakReference<>(activity);
        mTopActivityResumedCount++;
        // Top-set listeners run before the lifecycle callbacks' onActivityResumed.
        for (OnTopActivitySetCallback callback : mTopSetCallbacks) {
            callback.onTopSet(activity);
        }
        for (FDActivityLifecycleCallbacks callbacks : mCallbacks) {
            callbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (FDActivityLifecycleCallbacks callbacks : mCallbacks) {
            callbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (FDActivityLifecycleCallbacks callbacks : mCallbacks) {
            callbacks.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (FDActivityLifecycleCallbacks callbacks : mCallbacks) {
            callbacks.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (FDActivityLifecycleCallbacks callbacks : mCallbacks) {
            callbacks.onActivityDestroyed(activity);
        }
        // The top is cleared only when the destroyed activity is the recorded one, so destroying a
        // background activity keeps it. The callbacks above run first and can still read this
        // activity as top.
        if (getTopActivity() == activity) {
            mTopActivity = null;
        }
    }
}
