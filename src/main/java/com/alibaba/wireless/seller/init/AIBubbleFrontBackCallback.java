package com.alibaba.wireless.seller.init;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows whether any activity of the app is started, so that an assistant push only shows its
 * bubble while the app is in the foreground.
 */
public class AIBubbleFrontBackCallback implements Application.ActivityLifecycleCallbacks {

    public static boolean isAppForeground = false;

    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        isAppForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        isAppForeground = startedCount > 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
