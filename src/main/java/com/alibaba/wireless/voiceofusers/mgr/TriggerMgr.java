package com.alibaba.wireless.voiceofusers.mgr;

import android.app.Activity;
import android.content.Context;

import com.alibaba.wireless.voiceofusers.base.FDSettings;
import com.alibaba.wireless.voiceofusers.support.utils.FDLogger;
import com.alibaba.wireless.voiceofusers.trigger.ITriggerCallback;
import com.alibaba.wireless.voiceofusers.trigger.ITriggerDetector;
import com.alibaba.wireless.voiceofusers.trigger.floatwin.FloatButtonDetector;

/**
 * Starts the float-button detector when the beetle switch is on (1); a detector's feedback request
 * takes the screenshot, and the result (page and screenshot) is handed on to the launch callback
 * set in the configs.
 */
public class TriggerMgr implements ITriggerCallback {

    public interface ITriggerLaunchCallback {
        void onLaunch(Activity fromActivity, String screenShotPath);
    }

    private final ITriggerLaunchCallback mLaunchCallback;

    public TriggerMgr(ITriggerLaunchCallback launchCallback) {
        mLaunchCallback = launchCallback;
    }

    public void start(Context context) {
        if (FDSettings.getBeetle(context) == 1) {
            new FloatButtonDetector(this).start();
        }
    }

    @Override
    public void onFeedbackStart(ITriggerDetector detector) {
        detector.trigger();
    }

    public void launchFeedback(Activity activity, String screenShotPath) {
        if (mLaunchCallback == null) {
            FDLogger.w("FeedbackMgr_Trigger", "no launch callback, feedback of %s dropped", String.valueOf(activity));
            return;
        }
        mLaunchCallback.onLaunch(activity, screenShotPath);
    }
}
