package com.taobao.message.kit.util;

/**
 * Short form of {@link MessageLog} used by the UI layer.
 */
public class MsgLog {

    public static void d(String tag, Object... msgs) {
        MessageLog.d(tag, msgs);
    }

    public static void i(String tag, Object... msgs) {
        MessageLog.i(tag, msgs);
    }

    public static void w(String tag, Object... msgs) {
        MessageLog.w(tag, msgs);
    }

    public static void e(String tag, Object... msgs) {
        MessageLog.e(tag, msgs);
    }
}
