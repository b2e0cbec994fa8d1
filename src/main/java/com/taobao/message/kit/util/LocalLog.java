package com.taobao.message.kit.util;

/**
 * A log line of the message SDK kept on the device only (the system log).
 */
public class LocalLog {

    public static void e(String tag, Object... msgs) {
        MsgLog.e(tag, msgs);
    }
}
