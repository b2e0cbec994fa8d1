/*
 * Thin wrappers over android.util.Log. Formatting falls back to the raw message when there are no
 * arguments or when String.format throws, so a bad pattern never breaks a log call.
 */
package com.alibaba.wireless.voiceofusers.support.utils;

import android.util.Log;

import com.alibaba.wireless.core.util.Global;

/**
 * Log lines of the feedback module; messages with arguments are formatted with String.format.
 */
public class FDLogger {

    public static boolean DEBUG = Global.isDebug();

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void w(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args));
    }

    public static void printExc(Class<?> clazz, Throwable e) {
        Log.e(clazz == null ? "FeedbackMgr" : clazz.getSimpleName(), String.valueOf(e), e);
    }

    private static String format(String msg, Object... args) {
        // A null message becomes the text "null", and a message without arguments is not run
        // through String.format, so a stray "%" in it is kept as is.
        if (msg == null || args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        try {
            return String.format(msg, args);
        } catch (Throwable e) {
            return msg;
        }
    }
}
