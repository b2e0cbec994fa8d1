package com.alibaba.wireless.ut;

import android.app.Application;
import android.util.Log;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Start-up of the tracking modules.
 */
public class DataTrackInit {

    private static final String TAG = "MotuCrashReporter";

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
