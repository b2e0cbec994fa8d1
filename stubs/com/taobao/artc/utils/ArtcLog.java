// Stand-in for the RTC engine (artc): a device the push engine drives; it keeps what it is told and reports its states.
package com.taobao.artc.utils;

import android.util.Log;

public class ArtcLog {
    private static boolean printLog = true;

    public static void setPrintLog(boolean print) {
        printLog = print;
    }

    public static void setUseTlog(boolean useTlog) {
    }

    public static void e(String tag, String... parts) {
        if (printLog) {
            Log.e(tag, String.join("", parts));
        }
    }
}
