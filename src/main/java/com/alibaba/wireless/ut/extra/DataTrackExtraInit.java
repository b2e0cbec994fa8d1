package com.alibaba.wireless.ut.extra;

import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.wireless.ut.extra.api.WVUserTrack;

/**
 * Starts the extra tracking module: the H5 tracking bridge of web pages.
 */
public class DataTrackExtraInit {

    public static void init() {
        WVPluginManager.registerPlugin(WVUserTrack.PLUGINNAME, WVUserTrack.class);
    }
}
