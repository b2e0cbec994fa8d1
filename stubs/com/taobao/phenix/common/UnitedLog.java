// Stand-in for the image loader's log: lines at or above the minimum level (android.util.Log
// levels) go to the installed format log, else to android.util.Log.
package com.taobao.phenix.common;

import android.util.Log;

public class UnitedLog {

    /** Receives the log lines of the image loader. */
    public interface FormatLog {
        void d(String tag, String message);

        void i(String tag, String message);

        void w(String tag, String message);

        void e(String tag, String message);
    }

    private static volatile int minLevel = Log.INFO;
    private static volatile FormatLog formatLog;

    public static void setMinLevel(int level) {
        minLevel = level;
    }

    public static void setFormatLog(FormatLog log) {
        formatLog = log;
    }

    public static boolean isLoggable(int level) {
        return level >= minLevel;
    }

    public static void d(String tag, String message) {
        if (!isLoggable(Log.DEBUG)) {
            return;
        }
        if (formatLog != null) {
            formatLog.d(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (!isLoggable(Log.INFO)) {
            return;
        }
        if (formatLog != null) {
            formatLog.i(tag, message);
        } else {
            Log.i(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (!isLoggable(Log.WARN)) {
            return;
        }
        if (formatLog != null) {
            formatLog.w(tag, message);
        } else {
            Log.w(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (!isLoggable(Log.ERROR)) {
            return;
        }
        if (formatLog != null) {
            formatLog.e(tag, message);
        } else {
            Log.e(tag, message);
        }
    }
}
