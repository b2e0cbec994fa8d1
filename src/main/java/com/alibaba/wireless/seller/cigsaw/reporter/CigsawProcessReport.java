/*
 * Receives process names found by four different lookups (activity thread, activity manager, a
 * secure path and the application). Each one is reported as a DataTrack custom event tagged with
 * the lookup that produced it. Every report is posted to the main looper and sent ten seconds
 * after its callback.
 */
package com.alibaba.wireless.seller.cigsaw.reporter;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.wireless.cigsaw.core.common.ProcessReport;
import com.alibaba.wireless.ut.DataTrack;

public class CigsawProcessReport implements ProcessReport.Reporter {
    private static final String TAG = "CigsawProcessReport";
    private static final String ACTIVITYTHREAD = "ActivityThread";
    private static final String ACTIVITYMANAGER = "ActivityManager";
    private static final String SECURE = "Secure";
    private static final String APPLICATION = "Application";
    /**
     * Delay in milliseconds before each event is sent: 10 * 1000 = 10 s.
     */
    private static final int SEND_DATA_TIME = 10 * 1000;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void onProcessNameFromActivityManager(String activityManager) {
        sendEvent(ACTIVITYMANAGER, activityManager);
    }

    @Override
    public void onProcessNameFromApplication(String application) {
        sendEvent(APPLICATION, application);
    }

    @Override
    public void onProcessNameSecure(String securePort) {
        sendEvent(SECURE, securePort);
    }

    @Override
    public void onProcessNameFromActivityThread(String activityThread) {
        sendEvent(ACTIVITYTHREAD, activityThread);
    }

    private void sendEvent(final String Type, final String processName) {
        // The lambda runs on the main thread once the delay passes. If the process ends before
        // then, that event is never sent.
        HANDLER.postDelayed(() -> {
            DataTrack.getInstance().customEvent(TAG, Type,processName, null, null);
        }, SEND_DATA_TIME);
    }
}
