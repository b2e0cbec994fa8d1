/*
 * Sends telemetry about native library loading, downloading and hooking as custom analytics hits.
 * Each static method builds one custom hit named by one of the private event-name constants, sets
 * the event page to "none", attaches string properties and passes the hit to the default tracker.
 * A hit is sent only when the analytics client already holds a non-empty app key, so calls made
 * before analytics is configured are dropped. No state is kept between calls.
 */
package com.taobao.android.nativelib.updater;

import android.text.TextUtils;

import com.alibaba.analytics.core.ClientVariables;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

public class ReportUtil {

    public static final String SO_START_DOWN_STATE = "SO_START_DOWN_STATE";
    private static final String MODULE = "SO_LOADER";
    /**
     * Event names given to the custom hit builder, one per report method; changing a value changes
     * the event name every later hit carries.
     */
    private static final String SO_LOAD_STATE = "SO_LOAD_STATE";
    private static final String SO_HOOK_STATE = "SO_HOOK_STATE";
    private static final String SO_DOWN_COST = "SO_DOWN_COST";
    private static final String SO_DOWN_STATE = "SO_DOWN_STATE";
    private static final String SO_UI_WAIT_COST = "SO_UI_WAIT_COST";
    private static final String SO_SYS_LOAD_STATE = "SO_SYS_LOAD_STATE";
    private static final String SO_PATH_LOAD_STATE = "SO_PATH_LOAD_STATE";

    /**
     * Reports the result of loading a library by path; it uses the same "so_name" and "load_state"
     * keys as reportSystemSoLoadState, and only the event name tells the two apart.
     */
    public static void reportPathSoLoadState(String moduleName, String state) {
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(SO_PATH_LOAD_STATE);
        builder.setEventPage("none");
        builder.setProperty("so_name", moduleName);
        builder.setProperty("load_state", state);
        // TextUtils.isEmpty treats null and "" alike, so a missing app key skips sending; the hit
        // has already been built by then.
        if (!TextUtils.isEmpty(ClientVariables.getInstance().getAppKey())) {
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        }
    }

    public static void reportSystemSoLoadState(String moduleName, String state) {
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(SO_SYS_LOAD_STATE);
        builder.setEventPage("none");
        builder.setProperty("so_name", moduleName);
        builder.setProperty("load_state", state);
        if (!TextUtils.isEmpty(ClientVariables.getInstance().getAppKey())) {
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        }
    }

    /**
     * The numeric code is turned into text because every property is a string, e.g. -1 becomes
     * "-1".
     */
    public static void reportSoDownState(String module, String state, int code, String msg) {
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(SO_DOWN_STATE);
        builder.setEventPage("none");
        builder.setProperty("module_name", module);
        builder.setProperty("down_state", state);
        builder.setProperty("state_code", String.valueOf(code));
        builder.setProperty("state_message", msg);
        if (!TextUtils.isEmpty(ClientVariables.getInstance().getAppKey())) {
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        }
    }

    /**
     * Uses the key "module_name", not the "so_name" used by the path and system load reports.
     */
    public static void reportSoLoadState(String moduleName, String state) {
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(SO_LOAD_STATE);
        builder.setEventPage("none");
        builder.setProperty("module_name", moduleName);
        builder.setProperty("load_state", state);
        if (!TextUtils.isEmpty(ClientVariables.getInstance().getAppKey())) {
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        }
    }

    /**
     * The cost goes out as a decimal string in whatever unit the caller measured, e.g. 1500
     * becomes "1500".
     */
    public static void reportSoDownCost(String moduleName, long cost) {
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(SO_DOWN_COST);
        builder.setEventPage("none");
        builder.setProperty("module_name", moduleName);
        builder.setProperty("cost", String.valueOf(cost));
        if (!TextUtils.isEmpty(ClientVariables.getInstance().getAppKey())) {
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        }
    }

    /**
     * Same payload shape as reportSoDownCost, sent under the UI-wait event name.
     */
    public static void reportSoUIWaitTime(String moduleName, long cost) {
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(SO_UI_WAIT_COST);
        builder.setEventPage("none");
        builder.setProperty("module_name", moduleName);
        builder.setProperty("cost", String.valueOf(cost));
        if (!TextUtils.isEmpty(ClientVariables.getInstance().getAppKey())) {
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        }
    }

    /**
     * Carries only the hook message and no module name.
     */
    public static void hookNativeDir(String msg) {
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(SO_HOOK_STATE);
        builder.setEventPage("none");
        builder.setProperty("hook_state", msg);
        if (!TextUtils.isEmpty(ClientVariables.getInstance().getAppKey())) {
            UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
        }
    }
}
