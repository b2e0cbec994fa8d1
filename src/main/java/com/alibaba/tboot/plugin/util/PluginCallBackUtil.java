/*
 * Static helpers that build a PluginResult and send it to the matching callback method, setting
 * its success flag to match.
 */
package com.alibaba.tboot.plugin.util;

import com.alibaba.tboot.plugin.domain.IPluginCallback;
import com.alibaba.tboot.plugin.domain.PluginResult;

import java.util.Map;

/**
 * Answers a plugin call; a null callback is ignored.
 */
public class PluginCallBackUtil {

    public static void callSuccess(IPluginCallback callback) {
        callSuccess(callback, new PluginResult());
    }

    public static void callSuccess(IPluginCallback callback, Map<String, Object> data) {
        PluginResult result = new PluginResult();
        result.setData(data);
        callSuccess(callback, result);
    }

    /**
     * The flag is forced to true here, overriding any value the caller set; with a null callback
     * the result is dropped.
     */
    public static void callSuccess(IPluginCallback callback, PluginResult result) {
        if (callback != null) {
            result.setSuccess(true);
            callback.callSuccess(result);
        }
    }

    public static void callFailed(IPluginCallback callback) {
        callFailed(callback, new PluginResult());
    }

    /**
     * The status text carries the reason PluginCenter reports, e.g. NO_ACTION.
     */
    public static void callFailed(IPluginCallback callback, String status) {
        PluginResult result = new PluginResult();
        result.setStatus(status);
        callFailed(callback, result);
    }

    /**
     * Forced to false, so a result passed here always reports failure.
     */
    public static void callFailed(IPluginCallback callback, PluginResult result) {
        if (callback != null) {
            result.setSuccess(false);
            callback.callFailed(result);
        }
    }
}
