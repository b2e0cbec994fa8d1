/*
 * Exposes three separate monitors for one web page: JS errors, resource errors and white screens,
 * each returned as its own tracker object for callers to query.
 */
package com.alibaba.wireless.windvane.monitor;

import com.alibaba.wireless.windvane.monitor.jserror.WVJSErrorTracker;
import com.alibaba.wireless.windvane.monitor.reserror.WVResourceErrorTracker;
import com.alibaba.wireless.windvane.monitor.whitepage.WVWhiteScreenTracker;

public interface IWebApm {

    /**
     * JS 错误监控
     */
    WVJSErrorTracker getJSErrorTracker();

    /**
     * 资源错误监控
     */
    WVResourceErrorTracker getResourceErrorTracker();

    /**
     * 白屏监控
     */
    WVWhiteScreenTracker getWhiteScreenTracker();
}
