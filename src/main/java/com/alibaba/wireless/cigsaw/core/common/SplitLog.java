/*
 * Routes framework log calls to the plugged-in Logger when one is set, and otherwise to
 * android.util.Log. The logger sits in a volatile field, and each call reads it once into a local,
 * so a concurrent swap can't make it null between the check and the use.
 */
package com.alibaba.wireless.cigsaw.core.common;

import android.util.Log;

/**
 * Log of the split framework; the app plugs in its own logger through the configuration.
 */
public class SplitLog {

    /**
     * SplitLog itself forwards only to the varargs i, w and e methods.
     */
    public interface Logger {
        void v(String tag, String msg, Object... args);

        void i(String tag, String msg, Object... args);

        void d(String tag, String msg, Object... args);

        void w(String tag, String msg, Object... args);

        void e(String tag, String msg, Object... args);

        void v(String tag, String msg, Throwable e);

        void i(String tag, String msg, Throwable e);

        void w(String tag, String msg, Throwable e);

        void d(String tag, String msg, Throwable e);

        void e(String tag, String msg, Throwable e);

        void printErrStackTrace(String tag, Throwable throwable, String reason, Object... args);
    }

    private static volatile Logger sLogger;

    public static void setSplitLogImp(Logger logger) {
        sLogger = logger;
    }

    public static void i(String tag, String msg, Object... args) {
        Logger logger = sLogger;
        if (logger != null) {
            logger.i(tag, msg, args);
        } else {
            // With no arguments the message is printed as is, so text such as "100%" does not go
            // through String.format and can't throw.
            Log.i(tag, args.length == 0 ? msg : String.format(msg, args));
        }
    }

    public static void w(String tag, String msg, Object... args) {
        Logger logger = sLogger;
        if (logger != null) {
            logger.w(tag, msg, args);
        } else {
            Log.w(tag, args.length == 0 ? msg : String.format(msg, args));
        }
    }

    public static void e(String tag, String msg, Object... args) {
        Logger logger = sLogger;
        if (logger != null) {
            logger.e(tag, msg, args);
        } else {
            Log.e(tag, args.length == 0 ? msg : String.format(msg, args));
        }
    }
}
