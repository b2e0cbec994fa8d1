// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the engine's set-up
// state; it keeps the application and tells whether it was set up. Nothing renders here.
package com.taobao.android.weex_framework;

import android.app.Application;

public class MUSEngine {
    private static boolean sInitDone;

    public static synchronized void initialize(Application application) {
        MUSEnvironment.sApp = application;
        sInitDone = application != null;
    }

    public static boolean isInitDone() {
        return sInitDone;
    }

    public static boolean isApplicationInitDone() {
        return MUSEnvironment.sApp != null;
    }
}
