package com.taobao.message.kit.provider;

/**
 * Where the message SDK reports its successes and failures (the app's monitor).
 */
public interface MonitorProvider {

    void monitorError(MonitorErrorParam param);

    void commitSuccess(String module, String point, String arg);

    void commitFail(String module, String point, String arg, String errorCode, String errorMsg);
}
