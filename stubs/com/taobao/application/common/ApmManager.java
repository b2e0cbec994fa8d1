// Stand-in for the APM SDK's entry: the top activity, app events and launch progress as ApmImpl tracks them
// from the activity lifecycle.
package com.taobao.application.common;

import android.app.Activity;

import com.taobao.application.common.impl.ApmImpl;

public class ApmManager {

    public static Activity getTopActivity() {
        return ApmImpl.instance().getTopActivity();
    }

    public static IAppPreferences getAppPreferences() {
        return ApmImpl.instance().getAppPreferences();
    }

    public static void addApmEventListener(Apm.OnApmEventListener listener) {
        ApmImpl.instance().addApmEventListener(listener);
    }

    public static void removeApmEventListener(Apm.OnApmEventListener listener) {
        ApmImpl.instance().removeApmEventListener(listener);
    }

    public static void addAppLaunchListener(Apm.OnAppLaunchListener listener) {
        ApmImpl.instance().addAppLaunchListener(listener);
    }
}
