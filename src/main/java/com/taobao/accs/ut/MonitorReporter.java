/*
 * Sends the channel-enabled flag as an "accs"/"channel_enabled" count at most once per day. The
 * work runs on a scheduled executor and only in the main process, so the caller returns at once.
 * The last report time is kept in the "ACCS_SDK" shared preferences, so separate calls share the
 * same throttle.
 */
package com.taobao.accs.ut;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.accs.client.GlobalClientInfo;
import com.taobao.accs.common.ThreadPoolExecutorFactory;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.AppMonitorAdapter;
import com.taobao.accs.utl.UtilityImpl;

public class MonitorReporter {

    private static final String TAG = "MonitorReporter";

    static {
        Dog.watch(42, "com.taobao.android:accs_sdk_taobao");
    }

    public static void monitorChannelEnabled(final boolean enabled) {
        ThreadPoolExecutorFactory.getScheduledExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Context context = GlobalClientInfo.getContext();
                try {
                    if (UtilityImpl.isMainProcess(context)) {
                        SharedPreferences preferences = context.getSharedPreferences("ACCS_SDK", Context.MODE_MULTI_PROCESS);
                        // A missing entry reads as 0, so the first call always reports, since any
                        // current time minus 0 exceeds 86,400,000 ms.
                        long ts = preferences.getLong("monitor_channel_enabled", 0);
                        long current = System.currentTimeMillis();
                        // report at most once a day, or again if the clock went back
                        if (current - ts > 24 * 60 * 60 * 1000 || current < ts) {
                            AppMonitorAdapter.commitCount("accs", "channel_enabled", String.valueOf(enabled), 0.0);
                            // The time is written only after the commit, so if commitCount throws,
                            // the catch skips this write and the next call tries again.
                            preferences.edit().putLong("monitor_channel_enabled", current).apply();
                        }
                    }
                } catch (Throwable e) {
                    ALog.e(TAG, "monitorChannelEnabled", e, new Object[0]);
                }
            }
        });
    }
}
