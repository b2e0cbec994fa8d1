/*
 * Reports whether notifications are currently enabled at the system level for the app of the given
 * context, as answered by NotificationManagerCompat.
 */
package com.alibaba.wireless.rehoboam.utils;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 推送权限判断工具类
 *
 */
public class PushStatusUtil {

    private PushStatusUtil(){}

    public static boolean getSystemPushStatus(Context ctx){
        NotificationManagerCompat manager = NotificationManagerCompat.from(ctx);
        return  manager.areNotificationsEnabled();
    }
}
