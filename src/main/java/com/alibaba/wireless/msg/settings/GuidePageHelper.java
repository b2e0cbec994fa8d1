/*
 * Decides whether to show the push-settings guide dialog, and builds that dialog. The show count
 * and last show time live in MsgSettingsPreferences. Each show raises the count and stamps the
 * time, so the required gap grows by two days per show and shows stop after ten. The dialog's
 * positive button opens NewMsgPushSettingsActivity, and opening that screen sets the flag that
 * blocks further shows.
 */
package com.alibaba.wireless.msg.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.wireless.ut.UTLog;

/**
 * 新消息提醒功能引导
 */
class GuidePageHelper {
    /**
     * 新消息提醒功能引导
     * 最多弹10次
     *
     * @param mActivity 当前activity
     */
    public static void showNewMessagePushSettingDialog(Activity mActivity) {
        boolean isSupport = BranchUtil.isSupport();
        if (!isSupport) {
            return;
        }
        int guideShowTimes = MsgSettingsPreferences.getInstance().getInt("showNewMessagePush_count", 0);
        long showTime = MsgSettingsPreferences.getInstance().getLong("showNewMessagePush_showTime", 0);

        if (guideShowTimes < 10) {
            // Two days in milliseconds: 2*24*60*60*1000 = 172,800,000.
            long diffShowTime = 2 * 24 * 60 * 60 * 1000;
            boolean openNewMessagePush = MsgSettingsPreferences.getInstance().getBoolean("NewMessagePushSetting", false);
            long diff = System.currentTimeMillis() - showTime;
            // With count 0 and no stored time, any non-negative diff passes. With count 3, the
            // test passes when diff is at least 6 days. Never shows once the
            // settings page has been opened, because that page sets NewMessagePushSetting.
            if (diff >= guideShowTimes * diffShowTime && !openNewMessagePush && mActivity != null && !mActivity.isFinishing()) {
                getSettingDialog(mActivity).show();

                // Count and time are written only after a show, so a skipped call leaves the
                // schedule unchanged. At count 9 a show writes 10, and the outer test then fails
                // on every later call.
                MsgSettingsPreferences.getInstance().setInt("showNewMessagePush_count", guideShowTimes + 1);
                MsgSettingsPreferences.getInstance().setLong("showNewMessagePush_showTime", System.currentTimeMillis());
                UTLog.viewExpose("showNewMessagePushSettingDialog");
            }
        }


    }

    private static SettingDialog getSettingDialog(Activity activity) {
        SettingDialog dialog = new SettingDialog(activity);
        dialog.setTitle("买家消息不提醒，导致错过生意？");
        dialog.setContent("因手机权限设置导致买家消息无提醒，为了避免您错过买家询盘生意，请立即设置系统权限");
        dialog.setPositiveButton("立即设置");
        dialog.setOnPositiveClickListener((v) -> {
            Intent intent = new Intent();
            intent.setClass(activity, NewMsgPushSettingsActivity.class);
            activity.startActivity(intent);
            dialog.dismiss();
            UTLog.pageButtonClick("newMessageSetting_goto_setting");
        });
        // These listeners replace SettingDialog's built-in close and positive handling, so each
        // one dismisses the dialog itself.
        dialog.setOnCloseClickListener((v) -> {
            dialog.dismiss();
            UTLog.pageButtonClick("newMessageSetting_i_know");
        });
        return dialog;
    }
}
