/*
 * Every method is static, so callers log through Log.d(tag, msg) and the like without an instance.
 * Each call goes straight to android.util.Log at the level its name gives. setLogger replaces a
 * logger held in one static field that the whole process shares.
 */
package com.taobao.taopai.logging;

/** The module's log: lines go to the Android log; the f* forms take a format and its arguments. */
public class Log {
    /**
     * Static, so the latest setLogger call wins for every caller.
     */
    private static TLogLogger logger;

    public static void setLogger(TLogLogger logger) {
        Log.logger = logger;
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, msg, tr);
    }

    /**
     * The format runs even when the level is filtered out, and String.format throws
     * IllegalFormatException when format and arguments disagree, for example "%d" given a String.
     */
    public static void fd(String tag, String format, Object... args) {
        android.util.Log.d(tag, String.format(format, args));
    }

    public static void fi(String tag, String format, Object... args) {
        android.util.Log.i(tag, String.format(format, args));
    }

    public static void fw(String tag, String format, Object... args) {
        android.util.Log.w(tag, String.format(format, args));
    }

    public static void fe(String tag, String format, Object... args) {
        android.util.Log.e(tag, String.format(format, args));
    }

    /**
     * The Throwable comes before the format because varargs must be last; the platform log appends
     * its stack trace after the message.
     */
    public static void fe(String tag, Throwable tr, String format, Object... args) {
        android.util.Log.e(tag, String.format(format, args), tr);
    }
}
