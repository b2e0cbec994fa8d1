/*
 * Every method first offers the line to the adapter set with setLogAdapter and writes to
 * android.util.Log only when none is set, so an adapter takes every line. v and d drop their lines
 * unless Global.isDebug() is true, before the adapter is even asked, while i, w and e log in every
 * mode. Messages reach the system log through String.valueOf, so a null message is written as the
 * text null.
 */
package com.alibaba.wireless.core.util;

/**
 * The app's log: writes through android.util.Log. Debug and verbose lines are written only in
 * debug mode.
 */
public class Log {

    /**
     * Takes the log lines instead of the system log once set (the diagnose SDK's HygeaLog).
     */
    public interface LogAdapter {
        void println(int priority, String tag, String msg, Throwable tr);
    }

    /**
     * Volatile so a change made on one thread is seen by loggers on others; toAdapter copies it to
     * a local so a concurrent setLogAdapter(null) can not clear it between the null check and the
     * call.
     */
    private static volatile LogAdapter sLogAdapter;

    public static void setLogAdapter(LogAdapter adapter) {
        sLogAdapter = adapter;
    }

    /**
     * Returns whether the adapter took the line; the adapter gets the message as given, null
     * included.
     */
    private static boolean toAdapter(int priority, String tag, String msg, Throwable tr) {
        LogAdapter adapter = sLogAdapter;
        if (adapter == null) {
            return false;
        }
        adapter.println(priority, tag, msg, tr);
        return true;
    }

    public static void v(String tag, String msg) {
        if (Global.isDebug()) {
            if (!toAdapter(android.util.Log.VERBOSE, tag, msg, null)) {
                android.util.Log.v(tag, String.valueOf(msg));
            }
        }
    }

    public static void d(String tag, String msg) {
        if (Global.isDebug()) {
            if (!toAdapter(android.util.Log.DEBUG, tag, msg, null)) {
                android.util.Log.d(tag, String.valueOf(msg));
            }
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (Global.isDebug()) {
            if (!toAdapter(android.util.Log.DEBUG, tag, msg, tr)) {
                android.util.Log.d(tag, String.valueOf(msg), tr);
            }
        }
    }

    public static void i(String tag, String msg) {
        if (!toAdapter(android.util.Log.INFO, tag, msg, null)) {
            android.util.Log.i(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (!toAdapter(android.util.Log.INFO, tag, msg, tr)) {
            android.util.Log.i(tag, String.valueOf(msg), tr);
        }
    }

    public static void w(String tag, String msg) {
        if (!toAdapter(android.util.Log.WARN, tag, msg, null)) {
            android.util.Log.w(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (!toAdapter(android.util.Log.WARN, tag, msg, tr)) {
            android.util.Log.w(tag, String.valueOf(msg), tr);
        }
    }

    public static void e(String tag, String msg) {
        if (!toAdapter(android.util.Log.ERROR, tag, msg, null)) {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (!toAdapter(android.util.Log.ERROR, tag, msg, tr)) {
            android.util.Log.e(tag, String.valueOf(msg), tr);
        }
    }

    /**
     * A null class becomes a null tag instead of throwing.
     */
    public static void e(Class<?> tag, String msg, Throwable tr) {
        e(tag == null ? null : tag.getSimpleName(), msg, tr);
    }
}
