// Stand-in for the image loader's log: lines at or above the minimum level go to android.util.Log, through
// the app's formatter when one is set.
package com.taobao.phenix.common;

import android.util.Log;

public class UnitedLog {

    public interface FormatLog {
        String format(String module, String message);
    }

    private static volatile int minLevel = Log.INFO;
    private static volatile FormatLog formatLog;

    public static void setMinLevel(int level) {
        minLevel = level;
    }

    public static void setFormatLog(FormatLog format) {
        formatLog = format;
    }

    public static void log(int level, String module, String message) {
        if (level >= minLevel) {
            FormatLog format = formatLog;
            Log.println(level, "Phenix", format != null ? format.format(module, message) : module + " " + message);
        }
    }
}
