// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the exception manager of
// an instance: it keeps the page on screen (url, script version) for crash reports and writes
// each reported exception to the log.
package com.taobao.android.weex_framework.common.expection;

import android.util.Log;

import com.taobao.android.weex_framework.MUSDKInstance;

public class WXExceptionManager {
    private static final String TAG = "WXExceptionManager";

    private String crashUrl = "";
    private String crashVersion = "";
    private String crashFlag = "";

    public void setCrashInfo(String url, String jsVersion, String flag) {
        crashUrl = url;
        crashVersion = jsVersion;
        crashFlag = flag;
    }

    public void instanceBindEngine(int instanceId, String engineId) {
        Log.i(TAG, "instance " + instanceId + " bound to engine " + engineId);
    }

    public void instanceBindData(MUSDKInstance instance) {
        Log.i(TAG, "instance " + instance.getInstanceId() + " rendered " + crashUrl);
    }

    public void instanceDestroy(int instanceId) {
        Log.i(TAG, "instance " + instanceId + " destroyed");
    }

    public void reportExceptionInnerInfo(int severity, String type, String errorCode, String message, int instanceId) {
        Log.w(TAG, "instance " + instanceId + " [" + severity + "/" + type + "/" + errorCode + "] " + message);
    }

    public void reportException(int severity, String type, String errorCode, String message, String extra, MUSDKInstance instance) {
        Log.e(TAG, "[" + severity + "/" + type + "/" + errorCode + "] " + message + " on " + crashUrl
                + " (js " + crashVersion + ", " + crashFlag + ")" + (extra == null || extra.isEmpty() ? "" : " " + extra));
    }
}
