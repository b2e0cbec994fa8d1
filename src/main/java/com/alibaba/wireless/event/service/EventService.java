/*
 * Bridges events to PluginCenter plugins through one shared instance. callEvent passes the
 * context, plugin name, action and params on unchanged, and wraps each PluginResult's status and
 * data in an EventResult for the matching success or failure callback. A null callback is allowed;
 * the answer is then dropped.
 */
package com.alibaba.wireless.event.service;

import android.content.Context;

import com.alibaba.tboot.plugin.PluginCenter;
import com.alibaba.tboot.plugin.domain.IPluginCallback;
import com.alibaba.tboot.plugin.domain.PluginResult;
import com.alibaba.wireless.event.callback.EventResult;
import com.alibaba.wireless.event.callback.IEventCallback;

/**
 * Calls an event (plugin name, action, JSON params) on the plugin registered with
 * {@link PluginCenter} under that name, and hands its answer to the callback.
 */
public class EventService {

    /**
     * Built eagerly when the class loads; it holds no state, so all callers share it.
     */
    private static final EventService INSTANCE = new EventService();

    public static EventService getInstance() {
        return INSTANCE;
    }

    public void callEvent(Context context, String name, String action, String params, final IEventCallback callback) {
        PluginCenter.getInstance().callPluginMethod(context, name, action, params, new IPluginCallback() {
            @Override
            public void callSuccess(PluginResult result) {
                if (callback != null) {
                    callback.callSuccess(new EventResult(result.getStatus(), result.getData()));
                }
            }

            @Override
            public void callFailed(PluginResult result) {
                if (callback != null) {
                    callback.callFailed(new EventResult(result.getStatus(), result.getData()));
                }
            }
        });
    }
}
