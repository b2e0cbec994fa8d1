/*
 * Replacement for mtopsdk's TBSdkLog: writes to the Android log.
 */
package mtopsdk.common.util;

import android.util.Log;

public class TBSdkLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
