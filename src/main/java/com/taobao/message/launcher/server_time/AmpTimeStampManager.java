package com.taobao.message.launcher.server_time;

import com.taobao.message.kit.util.TimeStamp;

/**
 * The message SDK's server clock.
 */
public class AmpTimeStampManager {

    private static final AmpTimeStampManager INSTANCE = new AmpTimeStampManager();

    public static AmpTimeStampManager instance() {
        return INSTANCE;
    }

    /** The server time in milliseconds. */
    public long getCurrentTimeStamp() {
        return TimeStamp.getCurrentTimeStamp();
    }
}
