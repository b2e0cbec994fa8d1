/*
 * Sends app-local broadcasts, each carrying only an action and no extras, through the
 * application's LocalBroadcastManager.
 */
package com.alibaba.wireless.wangwang.util;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.wireless.util.AppUtil;

/**
 * The app-local broadcasts of the IM part.
 */
public class WWBroadcasts {

    /** Read by the unread badges (WWDataChangeController). */
    public static final String ACTION_UNREAD_COUNT = "com.alibaba.wireless.action.WWAlibabaReceiver";
    public static final String ACTION_LOGIN_KICK_OFF = "com.alibaba.wireless.action.WWLoginKickOff";

    public static void sendUnReadCountBroadcast() {
        send(ACTION_UNREAD_COUNT);
    }

    public static void sendLoginKickOffBroadcast() {
        send(ACTION_LOGIN_KICK_OFF);
    }

    private static void send(String action) {
        // Local broadcasts reach only receivers registered with the same LocalBroadcastManager
        // inside this app process.
        LocalBroadcastManager.getInstance(AppUtil.getApplication()).sendBroadcast(new Intent(action));
    }
}
