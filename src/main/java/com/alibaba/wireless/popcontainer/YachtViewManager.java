/*
 * Tracks which activity hosts each shown FloatCell and dismisses those cells when that activity is
 * destroyed. The single instance is built eagerly when the class loads. Its constructor registers
 * lifecycle callbacks on the application from AppUtil, so that application must already exist on
 * first use. Callers register a cell with addYachtView and can drop it with removeYachtView. Only
 * the destroy callback dismisses cells.
 */
package com.alibaba.wireless.popcontainer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.wireless.floatcell.core.FloatCell;
import com.alibaba.wireless.util.AppUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class YachtViewManager {
    private static YachtViewManager instance = new YachtViewManager();

    /**
     * Activities are held weakly so an entry does not keep a finished activity alive, and an entry
     * whose reference has been cleared never matches in the destroy callback. ConcurrentHashMap
     * allows removal while its keys are being iterated and rejects null keys and values.
     */
    private ConcurrentHashMap<FloatCell, WeakReference<Activity>> yachtView;

    private YachtViewManager() {
        yachtView = new ConcurrentHashMap<FloatCell, WeakReference<Activity>>();
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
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

            // Dismiss and forget every cell bound to the destroyed activity.
            @Override
            public void onActivityDestroyed(Activity activity) {
                for (FloatCell key : yachtView.keySet()) {
                    if (key != null && yachtView.get(key) != null && activity == yachtView.get(key).get()) {
                        yachtView.remove(key);
                        key.dismiss();
                    }
                }

            }
        };
        AppUtil.getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    public static YachtViewManager getInstance() {
        return instance;
    }

    public void addYachtView(FloatCell floatCell, WeakReference<Activity> activityWeakReference) {
        yachtView.put(floatCell, activityWeakReference);
    }

    /**
     * Only forgets the cell and does not dismiss it.
     */
    public void removeYachtView(FloatCell floatCell) {
        if (floatCell != null) {
            yachtView.remove(floatCell);
        }
    }
}
