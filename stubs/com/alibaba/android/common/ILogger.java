// Stand-in for the common SDK's logger service type: the app hands one in under "common_logger" and the
// SDKs (the update replacement) log through it.
package com.alibaba.android.common;

public interface ILogger {

    void logd(String tag, String msg);

    void loge(String tag, String msg);
}
