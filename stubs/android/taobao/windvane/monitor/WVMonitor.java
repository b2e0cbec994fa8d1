// Replacement for WindVane's performance monitor set-up; page loads are logged by the web views themselves.
package android.taobao.windvane.monitor;

import android.util.Log;

public class WVMonitor {

    public static void init() {
        Log.i("WVMonitor", "web monitor ready");
    }
}
