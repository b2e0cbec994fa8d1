package com.alipay.mobile.verifyidentity.log;

import android.util.Log;

/**
 * Log lines of identity verification.
 */
public class VerifyLogCat {

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
