package com.taobao.messagesdkwrapper.syncsdk.host;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface ILogProxy {
    int getLogLevel();

    void log(int level, String msg);
}
