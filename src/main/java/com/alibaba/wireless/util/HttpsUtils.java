package com.alibaba.wireless.util;

import android.util.Log;

/**
 * HTTPS settings of the developer screen. Certificate validation of HTTPS connections stays in
 * force: a request to turn it off is refused and logged, nothing is changed.
 */
public class HttpsUtils {

    private static final String TAG = "HttpsUtils";

    public static void enableHttpsValidation(boolean enable) {
        if (!enable) {
            Log.w(TAG, "HTTPS certificate validation stays on");
        }
    }
}
