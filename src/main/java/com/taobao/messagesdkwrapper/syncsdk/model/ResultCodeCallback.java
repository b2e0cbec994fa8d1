package com.taobao.messagesdkwrapper.syncsdk.model;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface ResultCodeCallback {
    void run(ResultCode resultCode);
}
