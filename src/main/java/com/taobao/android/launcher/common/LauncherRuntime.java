package com.taobao.android.launcher.common;

import android.app.Application;

/**
 * State of the running start-up: the process names the application sets, the current process and
 * how the app was launched.
 */
public class LauncherRuntime {

    /** A start from the launcher icon. */
    public static final int LAUNCH_NORMAL = 0;
    /** A start from a link (schema). */
    public static final int LAUNCH_SCHEMA = 1;
    /** A start from a tapped push notification. */
    public static final int LAUNCH_PUSH = 2;

    public static String PROCESS_MAIN;
    public static String PROCESS_CHANNEL;

    public static boolean sDebuggable;
    public static String sPackageName;
    public static String sProcessName;
    public static long sStartTime;
    public static int sLaunchType = LAUNCH_NORMAL;
    public static Application sApplication;
}
