/*
 * Applies the auto-size policy to each activity as it is created and resumed. Activities whose
 * class name is in AliAutoSizeConfig's list are rescaled to the design width, and all others are
 * returned to the density and width recorded at init. Listed FragmentActivity instances also get
 * the fragment callback, so fragment creation and start rescale the host again.
 */
package com.alibaba.wireless.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

/**
 * 自动适配 Activity application
 */
public class AliAutoSizeActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * One fragment callback instance is shared by every listed activity that registers it.
     */
    AliAutoSizeFragmentLifecycleCallback mAutoSizeFragmentLifecycleCallback = new AliAutoSizeFragmentLifecycleCallback();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Matching is by exact class name, so a subclass of a listed activity is reset instead of
        // rescaled. Creation forces the update, and the true flag extends the fragment callback to
        // nested fragments.
        if (AliAutoSizeConfig.getInstance().getAutoSizeActivities() != null && AliAutoSizeConfig.getInstance().getAutoSizeActivities().contains(activity.getClass().getName())) {
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(mAutoSizeFragmentLifecycleCallback, true);
            }
            AliAutoSize.autoSize(activity, AliAutoSizeConfig.getInstance().getDesignWidthInDp(), true);
        } else {
            Log.d(AliAutoSize.TAG, "onCreate : widthPixels" + activity.getResources().getDisplayMetrics().widthPixels);
            AliAutoSize.reset(activity, AliAutoSizeConfig.getInstance().getInitDensity(), AliAutoSizeConfig.getInstance().getInitScreenWidthDP());
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (AliAutoSizeConfig.getInstance().getAutoSizeActivities() != null && AliAutoSizeConfig.getInstance().getAutoSizeActivities().contains(activity.getClass().getName())) {
            // On resume the update is not forced, so it is skipped when the configuration already
            // reports the design width. Resuming an unlisted activity resets, which undoes the
            // rescale that a listed one applied.
            AliAutoSize.autoSize(activity, AliAutoSizeConfig.getInstance().getDesignWidthInDp(), false);
        } else {
            Log.d(AliAutoSize.TAG, "onResume : widthPixels" + activity.getResources().getDisplayMetrics().widthPixels);
            AliAutoSize.reset(activity, AliAutoSizeConfig.getInstance().getInitDensity(), AliAutoSizeConfig.getInstance().getInitScreenWidthDP());
        }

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
