// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the renderer's
// availability reports (template errors, render and script errors, success); each is a log line.
package com.taobao.android.weex_framework;

import android.util.Log;

public class MUSAppMonitor {
    private static final String TAG = "MUSAppMonitor";

    /**
     * A null info yields an empty url in the log line instead of an exception, so every report
     * method here accepts null.
     */
    private static String url(MUSMonitorInfo info) {
        return info == null ? "" : info.getBundleUrl();
    }

    public static void reportAvailableSuccess(MUSMonitorInfo info) {
        Log.i(TAG, "available " + url(info));
    }

    public static void reportAvailableTemplateError(MUSMonitorInfo info, String msg) {
        Log.w(TAG, "template error " + url(info) + ": " + msg);
    }

    public static void reportAvailableDowngradeUsePreBuild(MUSMonitorInfo info, String msg) {
        Log.w(TAG, "prebuild used " + url(info) + ": " + msg);
    }

    public static void reportRenderError(MUSMonitorInfo info, String code, String msg) {
        Log.w(TAG, "render error " + url(info) + " " + code + ": " + msg);
    }

    public static void reportRefreshError(MUSMonitorInfo info, String code, String msg) {
        Log.w(TAG, "refresh error " + url(info) + " " + code + ": " + msg);
    }

    public static void reportJSError(MUSMonitorInfo info, String code, String msg) {
        Log.w(TAG, "js error " + url(info) + " " + code + ": " + msg);
    }

    public static void reportFatalError(MUSMonitorInfo info, String code, String msg) {
        Log.e(TAG, "fatal error " + url(info) + " " + code + ": " + msg);
    }
}
