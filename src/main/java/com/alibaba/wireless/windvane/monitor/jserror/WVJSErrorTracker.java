/*
 * Keeps JavaScript error records, returned as a list and cleared on request.
 */
package com.alibaba.wireless.windvane.monitor.jserror;

import java.util.List;

public interface WVJSErrorTracker {

    /**
     * 返回JS执行错误信息
     */
    List<WVJSErrorInfo> getJSErrorRecords();

    void clearErrorRecords();
}
