package com.alibaba.wireless.ut;

import android.app.Application;
import android.util.Log;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;
import com.alibaba.wireless.ut.core.IDataConfig;
import com.alibaba.wireless.ut.core.ISpmConfig;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Start-up of the tracking modules.
 */
public class DataTrackInit {

    private static final String TAG = "MotuCrashReporter";

    private static volatile ISpmConfig sSpmConfig;
    private static volatile IDataConfig sDataConfig;

    /**
     * Starts the tracking SDK: the app facts of config (appkey, ttid, appversion) go with every
     * hit; debug turns its debug log on.
     */
    public static void utInit(Application application, HashMap<String, String> config, boolean debug) {
        if (debug) {
            UTAnalytics.getInstance().turnOnDebug();
        }
        if (config != null) {
            for (Map.Entry<String, String> entry : config.entrySet()) {
                UTAnalytics.getInstance().getDefaultTracker().setGlobalProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Sets where DataTrack looks up the spm of pages and controls and the extra arguments and
     * alias of controls.
     */
    public static void configInit(ISpmConfig spmConfig, IDataConfig dataConfig) {
        sSpmConfig = spmConfig;
        sDataConfig = dataConfig;
    }

    public static ISpmConfig getSpmConfig() {
        return sSpmConfig;
    }

    public static IDataConfig getDataConfig() {
        return sDataConfig;
    }

    /**
     * Installs the crash monitor: an uncaught exception is written as one log line with the app
     * facts of config (appkey, ttid, appversion), the user's nick and the entries the listener adds,
     * then handed to the handler that was installed before.
     */
    public static void initMotuCrashMonitor(final String nick, Application application,
                                            final HashMap<String, String> config,
                                            final IUTCrashCaughtListener listener) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    Map<String, Object> extra = listener == null ? null : listener.onCrashCaught(thread, throwable);
                    Log.e(TAG, "crash in " + thread.getName() + " " + config + " nick=" + nick + " extra=" + extra,
                            throwable);
                } catch (Throwable e) {
                    Log.e(TAG, "crash report failed", e);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
