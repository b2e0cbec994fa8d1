/*
 * Starts a view intent for an app-store page in a new task; when no app can handle the link, it
 * only logs a warning.
 */
package com.alibaba.wireless.flowgateway.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

/**
 * Opens the app store page of a package (market://details?id=...), or the given market link as is.
 */
public class AppMarketUtil {

    private static final String TAG = "AppMarketUtil";

    public static void toMarket(Context context, String pkgOrUrl) {
        if (context == null || TextUtils.isEmpty(pkgOrUrl)) {
            return;
        }
        Uri uri = pkgOrUrl.contains(":") ? Uri.parse(pkgOrUrl) : Uri.parse("market://details?id=" + pkgOrUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Needed so that a non-activity context, such as the application, can start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app store for " + uri);
        }
    }
}
