package com.alibaba.wireless.weex2;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.weex_framework.MUSEngine;

/**
 * Sets up the Weex 2 engine once per process, with the app's application; both the launcher task
 * and the first Weex 2 page component call it, whichever comes first.
 */
public class Weex2Init {

    public static synchronized void initWeex() {
        if (MUSEngine.isInitDone()) {
            return;
        }
        MUSEngine.initialize(AppUtil.getApplication());
    }
}
