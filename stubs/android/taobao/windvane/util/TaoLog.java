// Replacement for WindVane's log: lines go to android.util.Log.
package android.taobao.windvane.util;

import android.util.Log;

public class TaoLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
