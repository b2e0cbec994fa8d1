/*
 * Tracks the app's activities through one lifecycle callback that init registers. It keeps a list
 * of created, not yet destroyed activities in creation order, a count of started, not yet stopped
 * ones, and a foreground flag. When the count rises from zero or less, listeners get onForeground;
 * when it falls to zero or less, they get onBackground and the flag clears. init must run before
 * the activities of interest are created, or they are never tracked.
 */
package com.alibaba.wireless.videoclip.magicwand.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActivityMonitor {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * In creation order; an entry stays until onActivityDestroyed, so the last one is the newest
     * live activity, not necessarily the visible one.
     */
    private static final List<Activity> sActivityList = new ArrayList<>();
    /**
     * Started minus stopped activities, changed only inside the lifecycle callbacks and without a
     * lock.
     */
    private static int mForegroundActivityCount = 0;
    /**
     * Guarded by its own monitor; the callbacks hold the same lock while iterating, so concurrent
     * add or remove waits.
     */
    private static final Set<ForegroundListener> mListenerSet = new HashSet<>();
    /**
     * Volatile so that readers on other threads see the latest value.
     */
    private static volatile boolean mIsForeground = false;

    public static void init() {
        AppUtil.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Checked before the increment, so only the first start fires: count 0 fires, then
                // becomes 1; a second activity at 1 does not. Switching A to B starts B before A
                // stops (1, 2, 1), so no events fire.
                if (mForegroundActivityCount <= 0) {
                    synchronized (mListenerSet) {
                        for (ForegroundListener listener : mListenerSet) {
                            listener.onForeground(activity);
                        }
                    }
                }
                mForegroundActivityCount++;
                mIsForeground = true;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mForegroundActivityCount--;
                // Fires only on the drop to zero, for example 1 to 0 when the last visible
                // activity stops.
                if (mForegroundActivityCount <= 0) {
                    synchronized (mListenerSet) {
                        for (ForegroundListener listener : mListenerSet) {
                            listener.onBackground(activity);
                        }
                    }
                    mIsForeground = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivityList.remove(activity);
            }
        });
    }


    /**
     * Returns null when nothing is tracked; otherwise the most recently created activity that is
     * still alive.
     */
    public static Activity getCurrentActivity() {
        if (sActivityList.isEmpty()) {
            return null;
        }
        return sActivityList.get(sActivityList.size() - 1);
    }

    /**
     * Returns the live internal list, so callers see later changes and any edits they make alter
     * the monitor's state.
     */
    public static List<Activity> getActivityList() {
        return sActivityList;
    }

    public static void addForegroundListener(ForegroundListener listener) {
        synchronized (mListenerSet) {
            // A HashSet ignores a listener that is already registered.
            mListenerSet.add(listener);
        }
    }

    public static void removeForegroundListener(ForegroundListener listener) {
        synchronized (mListenerSet) {
            mListenerSet.remove(listener);
        }
    }

    public static boolean isForeground() {
        return mIsForeground;
    }

    public interface ForegroundListener {

        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }

}
