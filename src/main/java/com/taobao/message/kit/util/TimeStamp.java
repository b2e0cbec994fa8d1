package com.taobao.message.kit.util;

import com.alibaba.wireless.util.timestamp.TimeStampManager;

/**
 * The message SDK's clock: the server time as the app keeps it, in milliseconds.
 */
public class TimeStamp {

    public static long getCurrentTimeStamp() {
        return TimeStampManager.getServerTime();
    }
}
