package com.alibaba.tboot.plugin.domain;

/**
 * Receives the answer of a plugin call.
 */
public interface IPluginCallback {

    void callSuccess(PluginResult result);

    void callFailed(PluginResult result);
}
