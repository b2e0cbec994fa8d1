package com.alibaba.wireless.voiceofusers.mgr;

import android.app.Activity;

import com.alibaba.wireless.voiceofusers.support.utils.FDLogger;

/**
 * Hands a triggered feedback (page and screenshot) on to the launch callback set in the configs.
 */
public class TriggerMgr {

    public interface ITriggerLaunchCallback {
        void onLaunch(Activity fromActivity, String screenShotPath);
    }

    private final ITriggerLaunchCallback mLaunchCallback;

    public TriggerMgr(ITriggerLaunchCallback launchCallback) {
        mLaunchCallback = launchCallback;
    }

    public void launchFeedback(Activity activity, String screenShotPath) {
        if (mLaunchCallback == null) {
            FDLogger.w("FeedbackMgr_Trigger", "no launch callback, feedback of %s dropped", String.valueOf(activity));
            return;
        }
        mLaunchCallback.onLaunch(activity, screenShotPath);
    }
}
