package com.alibaba.wireless.windvane.zcache;

import android.content.Context;

import com.alibaba.wireless.core.util.Log;

/**
 * Set-up of the offline package cache of web pages. No offline package engine is in the app, so
 * pages load from the network; setup notes the app and environment it was asked for.
 */
public class ZCache1688Initializer {

    /**
     * @param envMode 0 online, 1 pre-release, 2 daily (as AliWvAppMgr's envMode)
     */
    public static void setup(Context context, String appKey, String appVersion, int envMode) {
        Log.i("ZCache", "no offline packages: appKey=" + appKey + " version=" + appVersion + " env=" + envMode);
    }
}
