package com.taobao.messagesdkwrapper.syncsdk.host;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface ICommonConfig {
    String getConfig(String group, String key);
}
