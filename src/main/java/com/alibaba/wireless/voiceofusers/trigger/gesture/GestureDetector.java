/*
 * Lets the user start feedback with a two-finger long press on any screen. start() registers a
 * lifecycle callback that adds a full-screen GestureFrameLayout overlay to each resumed activity
 * that is not an ActivityGroup. The overlay reports a detected press through the shared callback,
 * naming this detector. trigger() shows a prompt dialog on the top activity, and only after it is
 * clicked takes a screenshot and opens the picture editor with the file, or shows a toast on
 * failure.
 */
package com.alibaba.wireless.voiceofusers.trigger.gesture;

import android.app.Activity;
import android.app.ActivityGroup;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.mgr.ActivityMgr;
import com.alibaba.wireless.voiceofusers.support.utils.FDLogger;
import com.alibaba.wireless.voiceofusers.support.utils.ScreenshotUtils;
import com.alibaba.wireless.voiceofusers.trigger.ITriggerCallback;
import com.alibaba.wireless.voiceofusers.trigger.ITriggerDetector;
import com.alibaba.wireless.voiceofusers.ui.screenshot.PicEditActivity;
import com.alibaba.wireless.voiceofusers.ui.widget.DialogUtils;

import java.io.File;

public class GestureDetector implements ITriggerDetector {

    /**
     * Number of fingers the long press requires; GestureLongPress sizes its pointer table from it.
     */
    static final int FINGER_COUNT = 2;
    /**
     * Hold time in milliseconds before the press counts as detected.
     */
    static final int LONG_PRESS_TIME = 600;

    private final ITriggerCallback mCallback;

    public GestureDetector(ITriggerCallback cb) {
        mCallback = cb;
    }

    @Override
    public boolean start() {

        // The callback runs on every resume, not just the first, and relies on the id check in
        // attachGestureViewToActivity to avoid stacking overlays.
        FeedbackMgr.getInstance().getActivityMgr().registerActivityLifecycleCallbacks(new ActivityMgr.FDActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (isActivitySupportGesture(activity)) {
                    attachGestureViewToActivity(activity);
                }
            }
        });
        return true;
    }

    @Override
    public void trigger() {
        final Activity topActivity = FeedbackMgr.getInstance().getActivityMgr().getTopActivity();
        // Without a top activity there is nowhere to show the dialog, so the trigger is ignored.
        if (topActivity == null) {
            return;
        }
        DialogUtils.showPromptDialog(topActivity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenshotUtils.startScreenshot(topActivity, new ScreenshotUtils.OnScreenshotCallback() {
                    @Override
                    public void onScreenshot(File screenshotImgFile) {
                        PicEditActivity.launch(screenshotImgFile.getAbsolutePath());
                    }

                    @Override
                    public void onScreenshotFaild(int errorCode, String errorMsg) {
                        // Same "message[code]" text as the float button uses, e.g. "x[2]".
                        ToastUtil.show(topActivity, String.format("%s[%d]", "" + errorMsg, errorCode));
                    }
                });
            }
        });
    }

    private void attachGestureViewToActivity(Activity activity) {
        int viewId = R.id.voiceofusers_gestureview;
        // The id is searched in the whole window, so an overlay added on an earlier resume of the
        // same activity is found.
        if (activity.getWindow().findViewById(viewId) == null) {  // 防止重复 attach
            View gestureView = new GestureFrameLayout(activity, mCallback, this);
            gestureView.setId(viewId);
            // addContentView adds the overlay alongside the existing content, filling the content
            // area so it sees every touch first.
            activity.addContentView(gestureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FDLogger.d("FeedbackMgr_Gesture", "attachGestureViewToActivity(%s) viewId(%d)", activity.toString(), viewId);
        }
    }

    private boolean isActivitySupportGesture(Activity activity) {
        if (activity == null) {
            return false;
        }
        // ActivityGroup hosts are skipped and get no overlay; a null activity is also rejected.
        if (activity instanceof ActivityGroup) {
            return false;
        }
        return true;
    }

}
