package com.alibaba.wireless.msg.util;

import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.msg.messagev2.basemodel.SystemMessage;
import com.alibaba.wireless.msg.settings.MsgSettingsPreferences;

import java.util.Calendar;

/**
 * Intents and time checks for push notifications.
 */
public class NotifyUtils {

    /**
     * Hours of the notify window kept in the message settings; equal hours mean all day.
     */
    public static final String KEY_NOTIFY_START_HOUR = "notify_start_hour";
    public static final String KEY_NOTIFY_END_HOUR = "notify_end_hour";

    /**
     * The app's launch screen, which passes its extras on to the home screen.
     */
    public static Intent getHomeIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.setPackage(context.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The home intent flagged as a push click, with the page and channel the home screen opens and
     * marks read.
     */
    public static Intent getHomeIntent(Context context, SystemMessage message) {
        Intent intent = getHomeIntent(context);
        intent.putExtra("isAgoo", true);
        intent.putExtra("detailLink", message.getDetailLink());
        intent.putExtra("channelId", message.getChannelId());
        return intent;
    }

    public static boolean isInNotifyTime() {
        MsgSettingsPreferences preferences = MsgSettingsPreferences.getInstance();
        int start = preferences.getInt(KEY_NOTIFY_START_HOUR, 0);
        int end = preferences.getInt(KEY_NOTIFY_END_HOUR, 0);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (start == end) {
            return true;
        } else if (start < end) {
            return hour >= start && hour < end;
        } else {
            return hour >= start || hour < end;
        }
    }
}
