package com.alibaba.wireless.windvane.init;

import android.taobao.windvane.extra.uc.WVUCWebView;

/**
 * Which web core the web views use. No UC core library is bundled, so the system core is set.
 */
public class AliUCSoSettings {
    private static boolean sSetUp;

    public static synchronized void setup() {
        if (sSetUp) {
            return;
        }
        sSetUp = true;
        WVUCWebView.setUseSystemWebView(true);
    }
}
