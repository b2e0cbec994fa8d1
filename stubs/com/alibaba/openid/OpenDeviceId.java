// Stand-in for the open device id SDK: reads the advertising id (OAID) from the device's id provider.
package com.alibaba.openid;

import android.content.Context;
import android.provider.Settings;

public class OpenDeviceId {

    /**
     * The device's advertising id as its settings hold it, or null when the device has none.
     */
    public static String getOAID(Context context) {
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), "advertising_id");
    }
}
