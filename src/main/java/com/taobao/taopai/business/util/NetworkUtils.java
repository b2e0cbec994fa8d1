/*
 * Connectivity check that returns false for every context passed in.
 */
package com.taobao.taopai.business.util;

import android.content.Context;

public class NetworkUtils {
    public static boolean isConnected(Context arg0) {
        return false;
    }
}
