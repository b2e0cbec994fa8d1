package com.alibaba.wireless.windvane.monitor.jserror;

/**
 * One JavaScript error of a page, as a WVJSErrorTracker records it.
 */
public class WVJSErrorInfo {
}
