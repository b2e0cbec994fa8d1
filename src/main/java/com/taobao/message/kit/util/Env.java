/*
 * setGlobalAppContext has to be called with the application first. Until then getApplication and
 * getCurrentActivity return null, isAppBackground reports true, isDebug reports false, and every
 * meta-data lookup returns its default. The lifecycle callbacks it registers update the static
 * started-activity count and current-activity reference that the getters read.
 */
package com.taobao.message.kit.util;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Process-wide environment of the message SDK: the application, the foreground state and the
 * current activity (tracked from the activity lifecycle), and values read from the manifest
 * meta-data.
 */
public class Env {

    private static Application sApplication;
    /**
     * Weak, so this class does not keep the tracked activity in memory.
     */
    private static WeakReference<Activity> sCurrentActivity;
    /**
     * Started activities minus stopped ones; zero or less means background.
     */
    private static int sStartedActivities;
    private static int sType;

    public static void setGlobalAppContext(Application application) {
        // Passing the same application again is skipped, so its callbacks are not registered
        // twice. A different application replaces sApplication and gets its own set of callbacks.
        if (application == null || sApplication == application) {
            return;
        }
        sApplication = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Both creation and resume mark the activity current, so the latest one created or
                // resumed wins.
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                sStartedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sCurrentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps the count from going below zero, for example when an activity
                // started before the callbacks were registered is stopped.
                if (sStartedActivities > 0) {
                    sStartedActivities--;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the current one; destroying an older
                // activity leaves the reference alone.
                if (sCurrentActivity != null && sCurrentActivity.get() == activity) {
                    sCurrentActivity = null;
                }
            }
        });
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Activity getCurrentActivity() {
        return sCurrentActivity == null ? null : sCurrentActivity.get();
    }

    public static boolean isAppBackground() {
        // Opening B from A runs 1, 2 (B started), 1 (A stopped), so this never reads 0 and stays
        // false.
        return sStartedActivities <= 0;
    }

    public static boolean isDebug() {
        // Reads the debuggable flag of the installed application, not a build constant.
        return sApplication != null
                && (sApplication.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** 0: online, 1: pre-release, 2: daily. */
    public static int getType() {
        // Stays 0 until setType is called.
        return sType;
    }

    public static void setType(int type) {
        sType = type;
    }

    public static String getTTID() {
        return getMetaData("ttid", "");
    }

    public static String getAppKey(String name) {
        // The key is "appkey_" plus name; a missing key gives "".
        return getMetaData("appkey_" + name, "");
    }

    public static String getMtopAccessKey(String name) {
        return getMetaData("accesskey_" + name, "");
    }

    public static String getMtopAccessToken(String name) {
        return getMetaData("accesstoken_" + name, "");
    }

    /** The default of a config key before the config center answers: the manifest meta-data or the given value. */
    public static String getDefaultConfig(String key, String defaultValue) {
        return getMetaData(key, defaultValue);
    }

    private static String getMetaData(String key, String defaultValue) {
        if (sApplication == null) {
            return defaultValue;
        }
        // Lookup failures, such as the package not being found, are swallowed and give the
        // default.
        try {
            ApplicationInfo info = sApplication.getPackageManager()
                    .getApplicationInfo(sApplication.getPackageName(), PackageManager.GET_META_DATA);
            // Any meta-data type, such as a number or boolean, becomes text through
            // String.valueOf; a missing key or null value falls through to the default.
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (Exception ignored) {
        }
        return defaultValue;
    }
}
