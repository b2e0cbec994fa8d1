package com.alibaba.wireless.util;

import android.app.Application;

/**
 * Holds the application for code that runs before AppUtil has its app info.
 */
public class AppBaseUtil {

    private static Application sApplication;

    public static Application getApplication() {
        return sApplication != null ? sApplication : AppUtil.getApplication();
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }
}
