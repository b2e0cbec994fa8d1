package com.alibaba.wireless.schedule.trigger;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Entry of the schedule layer for navigation: the nav triggers and interceptors report here the
 * page that is about to open. No schedule task of this app registers for nav starts (the prefetch
 * task is never built), so each report is only logged.
 */
public class ScheduleTriggerManager {
    private static final String TAG = "ScheduleTriggerManager";

    /**
     * A page given by a pop-window link is about to open.
     */
    public static void navStartTrigger(Uri uri, Intent intent) {
        Log.d(TAG, "nav start " + uri);
    }

    /**
     * A native page mapped from the link is about to open.
     */
    public static void navNativeStartTrigger(Uri uri, Intent intent) {
        Log.d(TAG, "native start " + uri);
    }

    /**
     * The link is about to open as an H5 page.
     */
    public static void navH5StartTrigger(Uri uri, Intent intent) {
        Log.d(TAG, "h5 start " + uri);
    }
}
