package com.alibaba.motu.crashreporter;

import java.util.Map;

/**
 * Told of an uncaught crash before it is reported; the entries it returns go into the report.
 */
public interface IUTCrashCaughtListener {

    Map<String, Object> onCrashCaught(Thread thread, Throwable throwable);
}
