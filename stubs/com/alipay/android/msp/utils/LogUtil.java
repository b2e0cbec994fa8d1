// Stand-in for the cashier SDK (com.alipay.android.msp): its log, on the Android log.
package com.alipay.android.msp.utils;

import android.util.Log;

public class LogUtil {
    public static void printExceptionStackTrace(Throwable throwable) {
        Log.w("msp", throwable);
    }
}
