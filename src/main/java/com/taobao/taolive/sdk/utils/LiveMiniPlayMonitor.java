package com.taobao.taolive.sdk.utils;

import android.os.SystemClock;

import com.taobao.taolive.sdk.business.detail.AliFloatVideoData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Log of the floating (mini) player: each player event of a float controller (named by its code)
 * with the video it plays, and the time from a performance point's start to its end.
 */
public class LiveMiniPlayMonitor {

    private static final String TAG = "LiveMiniPlayMonitor";

    private static final Map<String, Long> sPerformanceStarts = new ConcurrentHashMap<>();

    public static void trackPlayerLoadUrl(String controllerCode, AliFloatVideoData data) {
        track("loadUrl", controllerCode, data);
    }

    public static void trackPlayerStart(String controllerCode, AliFloatVideoData data) {
        track("start", controllerCode, data);
    }

    public static void trackPlayerPause(String controllerCode, AliFloatVideoData data) {
        track("pause", controllerCode, data);
    }

    public static void trackPlayerRelease(String controllerCode, AliFloatVideoData data) {
        track("release", controllerCode, data);
    }

    public static void trackPlayerEventError(String controllerCode, AliFloatVideoData data) {
        track("error", controllerCode, data);
    }

    public static void trackPlayerIsHidden(String controllerCode, AliFloatVideoData data) {
        track("hidden", controllerCode, data);
    }

    public static void trackPlayerIsVisible(String controllerCode, AliFloatVideoData data) {
        track("visible", controllerCode, data);
    }

    /** Marks the start of a performance point (e.g. first frame); a new start replaces an open one. */
    public static void tracePerformanceStart(String name) {
        sPerformanceStarts.put(name, SystemClock.elapsedRealtime());
    }

    /** Logs the time since the point's start; a point that was not started is ignored. */
    public static void tracePerformanceEnd(String name) {
        Long start = sPerformanceStarts.remove(name);
        if (start != null) {
            TaoLog.Logi(TAG, name + " " + (SystemClock.elapsedRealtime() - start) + " ms");
        }
    }

    private static void track(String event, String controllerCode, AliFloatVideoData data) {
        StringBuilder line = new StringBuilder(event).append(" controller=").append(controllerCode);
        if (data != null) {
            line.append(" feedId=").append(data.liveId).append(" living=").append(data.living);
        }
        TaoLog.Logi(TAG, line.toString());
    }
}
