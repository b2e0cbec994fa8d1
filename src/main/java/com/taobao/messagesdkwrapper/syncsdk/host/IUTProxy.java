package com.taobao.messagesdkwrapper.syncsdk.host;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface IUTProxy {
    void commitSuccess(String module, String monitorPoint);

    void commitFail(String module, String monitorPoint, int errorCode, String errorMsg);

    void commitCount(String module, String monitorPoint, int value, String recordIdentify);
}
