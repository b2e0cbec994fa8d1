package com.alibaba.wireless.comp;

import android.app.Application;

/**
 * The environment the app's components run in. Set first thing in attachBaseContext, before the
 * application has its base context, so it only keeps the application.
 */
public class QEnvironment {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
