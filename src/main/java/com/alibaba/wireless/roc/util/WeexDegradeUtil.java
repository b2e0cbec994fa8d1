/*
 * autoDegrade returns true for every template, activity, page id and bundle URL.
 */
package com.alibaba.wireless.roc.util;

import android.app.Activity;

public class WeexDegradeUtil {
    public static boolean autoDegrade(String tplId, Activity activity, String logPid, String jsBundleUrl) {
        return true;
    }
}
