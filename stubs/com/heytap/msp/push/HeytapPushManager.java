package com.heytap.msp.push;

import android.util.Log;

/**
 * Stand-in for the HeyTap (OPPO) push SDK: there is no vendor push service here, so the
 * notification permission request is only logged.
 */
public class HeytapPushManager {

    private static final String TAG = "HeytapPushManager";

    public static void requestNotificationPermission() {
        Log.i(TAG, "requestNotificationPermission: no HeyTap push service on this device");
    }
}
