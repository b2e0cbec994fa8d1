/*
 * Lifecycle callbacks that add the developer float entry (debug builds only) and the touch
 * highlight view to each activity as it is created. All other lifecycle events are ignored.
 */
package com.alibaba.wireless.seller.developer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.wireless.core.util.Global;

public class DeveloperActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so only the first instance built in the process applies the overlays to the activity
     * passed in. Later constructions do nothing.
     */
    private static boolean isAdded = false;

    public DeveloperActivityLifecycleCallbacks(Activity activity) {
        if (!isAdded) {
            isAdded = true;

            if (Global.isDebug()) {
                DevelopFloatViewCompat.getInstance().isShowDebugEnter(activity);
            }

            DevelopFloatViewCompat.getInstance().showCircleHighlightView(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

        // These three names match the float view's whitePages, but returning here also skips the
        // highlight view for them, which the whitePages check alone would not do.
        if (activity != null) {
            if (activity.getClass().getName().contains("DeveloperSettingActivity")) {
                return;
            }
        }

        if (activity != null) {
            if (activity.getClass().getName().contains("DeveloperWebViewSettingActivity")) {
                return;
            }
        }

        if (activity != null) {
            if (activity.getClass().getName().contains("Weex2Activity")) {
                return;
            }
        }

        // The debug entry needs Global.isDebug() as well as its own stored flag. The highlight
        // depends only on its flag.
        if (Global.isDebug()) {
            DevelopFloatViewCompat.getInstance().isShowDebugEnter(activity);
        }

        DevelopFloatViewCompat.getInstance().showCircleHighlightView(activity);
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
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
