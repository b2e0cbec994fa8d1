/*
 * Sends UTData events to the UT analytics tracker, which is reached only through reflection. The
 * constructor looks up the tracker once and records whether it was found, and report does nothing
 * when it was not.
 */
package com.alibaba.sdk.android.media.ut;

import android.util.Log;

import com.alibaba.sdk.android.media.utils.ReflectionUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.concurrent.atomic.AtomicBoolean;

class UTDataReport implements UTReport {

    private static final String TAG = "UTDataReport";
    private static final String PRODUCT_ID = "3";
    private static final String EVENT_LABEL = "80001";

    private static UTDataReport INSTANCE;
    private static boolean IS_UT_EXIST = false;
    private static AtomicBoolean initialized;
    Object uTTrackerObject;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        initialized = new AtomicBoolean(false);
    }

    public static void init() {
        // compareAndSet lets only the first caller build the instance; getInstance returns null
        // until then.
        if (initialized.compareAndSet(false, true)) {
            INSTANCE = new UTDataReport();
        }
    }

    public static UTDataReport getInstance() {
        return INSTANCE;
    }

    private UTDataReport() {
        try {
            Object uTAnalyticsObj = ReflectionUtils.invokeStaticMethod("com.ut.mini.UTAnalytics", "getInstance");
            // The tracker is requested for product id "3". Any exception here leaves IS_UT_EXIST
            // false, which turns reporting off for every later call.
            uTTrackerObject = ReflectionUtils.invokeMethod(uTAnalyticsObj, "getTracker", PRODUCT_ID);
            if (uTTrackerObject != null) {
                IS_UT_EXIST= true;
            }
        } catch (Throwable exp) {
            if (UTAgent.enableLog) {
                Log.e(TAG, "Init exception." + exp.toString());
            }
        }
    }

    @Override
    public void report(UTData data) {
        if (IS_UT_EXIST) {
            try {
                // Each event gets a new custom hit builder under label 80001, receives the whole
                // property map, and is built and sent. A failure drops that event and is logged
                // only when UTAgent logging is on.
                Object uTHitBuilderObject = ReflectionUtils.newInstance("com.ut.mini.UTHitBuilders.UTCustomHitBuilder", EVENT_LABEL);
                ReflectionUtils.invokeMethod(uTHitBuilderObject, "setProperties", data.getProperties());
                Object uTBuildObject = ReflectionUtils.invokeMethod(uTHitBuilderObject, "build");
                ReflectionUtils.invokeMethod(uTTrackerObject,"send", uTBuildObject);
            } catch (Throwable exp) {
                if (UTAgent.enableLog) {
                    Log.e(TAG, "UT data report failed." + exp.toString());
                }
            }
        }
    }
}
