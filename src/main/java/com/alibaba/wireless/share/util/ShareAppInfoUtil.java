/*
 * Asks the package manager for ACTION_SEND activities, first for plain text and then for any
 * image, and merges both answers into one map keyed by package name.
 */
package com.alibaba.wireless.share.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The installed apps that take a shared text or image, by package name.
 */
public class ShareAppInfoUtil {

    public static Map<String, ResolveInfo> getShareAppMap(Context context) {
        Map<String, ResolveInfo> apps = new HashMap<>();
        for (String type : new String[]{"text/plain", "image/*"}) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(type);
            List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
            if (infos == null) {
                continue;
            }
            for (ResolveInfo info : infos) {
                // The first activity found for a package wins, so a package that answers both
                // queries keeps its text-share entry.
                if (info.activityInfo != null && !apps.containsKey(info.activityInfo.packageName)) {
                    apps.put(info.activityInfo.packageName, info);
                }
            }
        }
        return apps;
    }
}
