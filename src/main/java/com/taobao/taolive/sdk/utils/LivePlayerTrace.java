package com.taobao.taolive.sdk.utils;

import java.util.Map;

/**
 * Log of a player's play sessions: the start with the video's tracking arguments, and the end
 * with the time played (server times in milliseconds).
 */
public class LivePlayerTrace {

    private static final String TAG = "LivePlayerTrace";

    public static void tracePlayerStart(Map<String, String> args, String playerType) {
        TaoLog.Logi(TAG, "start type=" + playerType + " " + args);
    }

    public static void tracePlayerEnd(Map<String, String> args, String playerType, long startTime, long endTime) {
        TaoLog.Logi(TAG, "end type=" + playerType + " played=" + (endTime - startTime) + " ms " + args);
    }
}
