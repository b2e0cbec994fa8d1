package com.alibaba.wireless.adapter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Builds PendingIntents with the flags each Android version requires: from Android 12 on a
 * PendingIntent must say whether it is mutable, so FLAG_IMMUTABLE is added unless FLAG_MUTABLE is
 * given.
 */
public class PendingIntentAdapter {

    public static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, adapt(flags));
    }

    public static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, adapt(flags));
    }

    private static int adapt(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (flags & PendingIntent.FLAG_MUTABLE) == 0) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }
}
