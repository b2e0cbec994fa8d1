/*
 * Shows a one-time reminder dialog when FDSettings reports mode 0. setup reads a persisted flag,
 * which defaults to true, and clears it right away. It then registers a callback with ActivityMgr
 * that removes itself and shows the prompt on the first top activity it receives. The flag lives
 * in a private SharedPreferences file, so the reminder appears once unless setRemind(true) resets
 * it.
 */
package com.alibaba.wireless.voiceofusers.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.base.FDSettings;
import com.alibaba.wireless.voiceofusers.mgr.ActivityMgr;

/**
 * 内网用户截屏反馈功能的一次性提示对话框
 */
public class InnerRemindDialog {

    /**
     * 设置
     *
     * @param context context
     */
    public static void setup(final Context context) {
        // Any mode other than 0 returns without reading or changing the flag.
        if (FDSettings.getMode(context) != 0) {
            return;
        }

        if (isRemind(context)) {

            // The flag is cleared before anything is shown, so the prompt will not repeat even if
            // no top activity is ever set in this process.
            setRemind(context, false);

            FeedbackMgr.getInstance().getActivityMgr().registTopSetCallback(new ActivityMgr.OnTopActivitySetCallback() {
                @Override
                public void onTopSet(final Activity activity) {
                    // Unregistering first makes the callback fire only once.
                    FeedbackMgr.getInstance().getActivityMgr().unregistTopSetCallback(this);

                    final String content =
                            "功能故障或产品建议，截屏立即反馈，开发GG会跟进解决，可在AONE查询记录，"
                                    +
                                    "此功能仅限内网用户使用";
                    // In the argument order, the first button label is the cancel button, which
                    // carries the listener that opens the help page before dismissing; the OK
                    // listener is null, so that button only dismisses.
                    DialogUtils.showPromptDialog(activity, "有问题，截屏反馈", content, "了解使用", "我知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Nav.from(activity).to(Uri.parse("https://help.example/cms/mobile/aboutscreenshot.html"));
                        }
                    }, null);
                }
            });
        }
    }

    /**
     * setRemind
     *
     * @param context context
     * @param remind  remind
     */
    public static void setRemind(Context context, boolean remind) {
        SharedPreferences.Editor editor = context.getSharedPreferences("alibaba_voiceofusers_settings",
                                                                       Context.MODE_PRIVATE).edit();
        editor.putBoolean("com.alibaba.wireless.voiceofusers.InnerRemind", remind);
        // apply writes to disk asynchronously, but the in-memory value changes at once, so
        // isRemind sees the new value immediately.
        editor.apply();
    }

    /**
     * isRemind
     *
     * @param context context
     * @return true：提醒
     */
    public static boolean isRemind(Context context) {
        SharedPreferences sp = context.getSharedPreferences("alibaba_voiceofusers_settings", Context.MODE_PRIVATE);
        // A missing key returns true, so a fresh install gets the reminder.
        return sp.getBoolean("com.alibaba.wireless.voiceofusers.InnerRemind", true);
    }
}
