/*
 * Rate-limits the update confirmation popup by storing when it was last shown in the update
 * preferences under one key. canShowUIConfirm allows a new showing only when more than the fatigue
 * interval has passed since that time. onUIConfirmShow records a showing, and onManualTrigger
 * writes zero so the next check passes. updateFatigueTime replaces the interval from a string of
 * milliseconds.
 */
package com.alibaba.wireless.update.ui;

import android.util.Log;

import com.alibaba.wireless.update.config.UpdateConfigPreferences;
import com.alibaba.wireless.util.AppUtil;

import java.util.concurrent.TimeUnit;

public class UIConfirmFatigueController {
    public static final String PREFERENCE_KEY = "last_ui_confirm_show_time";
    private static final String TAG = "UIConfirmFatigue";
    /**
     * Interval in milliseconds, seven days unless replaced; as a static field, a replaced value
     * lasts only for the process.
     */
    private static long fatigueTime = TimeUnit.DAYS.toMillis(7);

    public static void updateFatigueTime(String time) {
        if (time == null) {
            return;
        }
        try {
            long etime = Long.parseLong(time);
            // Zero and negative values are ignored, so "0" keeps the current interval.
            if (etime > 0) {
                fatigueTime = etime;
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, String.format("updateFatigueTime: parse %s to long type failed", time));
        }
    }


    public static boolean canShowUIConfirm() {
        long lastShowTime =  UpdateConfigPreferences.getInstance(AppUtil.getApplication()).getLong(PREFERENCE_KEY, 0);
        long now = System.currentTimeMillis();
        // Strictly greater: with the default, a showing exactly seven days ago still blocks and
        // one millisecond later passes. A stored 0 always passes, and a clock set before the
        // stored time gives a negative difference and blocks.
        boolean canShow = (now - lastShowTime > fatigueTime);
        Log.d(TAG, String.format("canShowUIConfirm: lastShowTime=%s, now=%s, fatigueTime=%s, canShow=%s", lastShowTime, now, fatigueTime, canShow));
        return canShow;
    }

    public static void onUIConfirmShow() {
        long now = System.currentTimeMillis();
        UpdateConfigPreferences.getInstance(AppUtil.getApplication()).setLong(PREFERENCE_KEY, now);
    }

    public static void onManualTrigger() {
        //手动触发，不用管次数
        UpdateConfigPreferences.getInstance(AppUtil.getApplication()).setLong(PREFERENCE_KEY, 0);
    }







}
