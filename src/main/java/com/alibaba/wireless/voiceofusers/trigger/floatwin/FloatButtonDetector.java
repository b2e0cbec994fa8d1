/*
 * Shows a floating feedback button over the app and shows or hides it as activities resume and
 * pause. The constructor builds the button's window on a posted task, and a tap on the button
 * hands this detector to the trigger callback. start() subscribes the detector to activity
 * lifecycle events. trigger() screenshots the top activity and launches feedback with the image
 * path. A pause schedules a delayed check that hides the window when no top activity remains, and
 * a resume cancels that check and shows or hides the window for that activity.
 */
package com.alibaba.wireless.voiceofusers.trigger.floatwin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.mgr.ActivityMgr;
import com.alibaba.wireless.voiceofusers.support.utils.ScreenshotUtils;
import com.alibaba.wireless.voiceofusers.third.floatwin.FloatWindow;
import com.alibaba.wireless.voiceofusers.trigger.ITriggerCallback;
import com.alibaba.wireless.voiceofusers.trigger.ITriggerDetector;

import java.io.File;

public class FloatButtonDetector extends ActivityMgr.FDActivityLifecycleCallbacks implements ITriggerDetector {

    private ITriggerCallback mCallback;
    private Handler mHandler;

    public FloatButtonDetector(ITriggerCallback callback) {
        mCallback = callback;
        // Bound to the main looper so the delayed visibility check runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        // The view and window are only created when this posted task runs, so the lifecycle
        // handlers below check FloatWindow.get() for null before using it.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                View view = View.inflate(FeedbackMgr.getInstance().getContext(), R.layout.screenshot_feedback_floatbtn, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback receives this detector as the source that started feedback.
                        mCallback.onFeedbackStart(FloatButtonDetector.this);
                    }
                });
                FloatWindow.with(FeedbackMgr.getInstance().getContext())
                        .setView(view)
                        .setY(DisplayUtil.dipToPixel(100.0F))
                        .build();
            }
        });

    }

    @Override
    public boolean start() {

        // The pause and resume handlers below only run after this registration, and start()
        // reports success unconditionally.
        FeedbackMgr.getInstance().getContext().registerActivityLifecycleCallbacks(FloatButtonDetector.this);

        return true;
    }

    @Override
    public void trigger() {
        // With no known top activity nothing happens, not even an error message.
        final Activity activity = FeedbackMgr.getInstance().getActivityMgr().getTopActivity();
        if(activity != null) {
            ScreenshotUtils.startScreenshot(activity, new ScreenshotUtils.OnScreenshotCallback() {
                @Override
                public void onScreenshot(File screenshotImgFile) {
                    // Both managers are checked again when the screenshot result arrives, and
                    // feedback is silently skipped if either is gone.
                    if (FeedbackMgr.getInstance() != null && FeedbackMgr.getInstance().getTriggerMgr() != null) {
                        FeedbackMgr.getInstance().getTriggerMgr().launchFeedback(activity, screenshotImgFile.getAbsolutePath());
                    }
                }

                @Override
                public void onScreenshotFaild(int errorCode, String errorMsg) {
                    // The message is the error text followed by the code in brackets, e.g. "x"
                    // with code 2 shows "x[2]"; concatenating with "" prints a null message as
                    // "null".
                    ToastUtil.show(activity, String.format("%s[%d]", "" + errorMsg, errorCode));
                }
            });
        }
    }

    /**
     * Hides the window only when no top activity is known, for example after the last activity
     * paused without another resuming; any exception is printed and dropped.
     */
    private Runnable checkRunnable = new Runnable(){
        @Override
        public void run() {
            try{
                if((FeedbackMgr.getInstance() == null || FeedbackMgr.getInstance().getActivityMgr().getTopActivity() == null)){
                    if(FloatWindow.get() != null) {
                        FloatWindow.get().hide();
                    }
                }
            }catch (Throwable throwable){
                throwable.printStackTrace();
            }
        }
    };

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        // Removing before posting keeps at most one pending check, and the 200 ms delay gives the
        // next activity's resume time to cancel it during an ordinary switch between screens.
        mHandler.removeCallbacks(checkRunnable);
        mHandler.postDelayed(checkRunnable, 200);

    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        try{
            // Returns before cancelling, so a check posted by an earlier pause stays scheduled.
            if(FeedbackMgr.getInstance() == null || FeedbackMgr.getInstance().getActivityMgr().getTopActivity() == null){
                return;
            }
            mHandler.removeCallbacks(checkRunnable);
            if(FloatWindow.get() != null) {
                // Activities the activity manager marks as ignored hide the button; all others
                // show it.
                if (FeedbackMgr.getInstance().getActivityMgr().isIgnore(activity)) {
                    FloatWindow.get().hide();
                } else {
                    FloatWindow.get().show();
                }
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }

    }
}
