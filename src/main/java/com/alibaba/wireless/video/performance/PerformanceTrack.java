/*
 * Reports five performance figures as custom events under one fixed page name through DataTrack.
 * Each public method turns its figure into a string and passes it to send, which builds a fresh
 * argument map per event, so a caller's map is copied rather than written to.
 */
package com.alibaba.wireless.video.performance;

import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;
import java.util.Map;

/**
 * Performance figures of the short-video pages, each sent to the app's DataTrack as a custom event
 * of the short-video page with the figure in its arguments.
 */
public class PerformanceTrack {
    private static final String PAGE_NAME = "Page_ShortVideo";

    public static void trackVideoListApiHitCache(boolean hitCache) {
        send("videoListApiHitCache", "hitCache", String.valueOf(hitCache), null);
    }

    public static void trackFirstFramePlayTime(long cost) {
        send("firstFramePlayTime", "cost", String.valueOf(cost), null);
    }

    public static void trackFirstDataLoadTime(long cost, Map<String,String> params) {
        send("firstDataLoadTime", "cost", String.valueOf(cost), params);
    }

    public static void trackScrollPlayTime(long cost) {
        send("scrollPlayTime", "cost", String.valueOf(cost), null);
    }

    public static void trackCyberFirstRenderTime(long cost) {
        send("cyberFirstRenderTime", "cost", String.valueOf(cost), null);
    }

    private static void send(String event, String key, String value, Map<String, String> params) {
        HashMap<String, String> args = new HashMap<>();
        if (params != null) {
            args.putAll(params);
        }
        // Put after the caller's params, so a param with the same name, e.g. "cost", is
        // overwritten by the figure.
        args.put(key, value);
        DataTrack.getInstance().customEvent(event, PAGE_NAME, args);
    }
}
