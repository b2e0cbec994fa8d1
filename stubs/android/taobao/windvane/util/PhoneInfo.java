// Replacement for WindVane's device identifiers: apps cannot read IMEI/IMSI on current Android, so there are
// none (null).
package android.taobao.windvane.util;

import android.content.Context;

public class PhoneInfo {

    public static String getImei(Context context) {
        return null;
    }

    public static String getImsi(Context context) {
        return null;
    }
}
