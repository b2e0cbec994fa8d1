/*
 * Builds per-request session ids from a device id, a random number, the start time and a counter.
 * asyncInit fills the first three on a background thread, and this class also holds the HTTP
 * header name the ids are sent under.
 */
package com.alibaba.sdk.android.media.ut;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.media.utils.StringUtils;
import com.alibaba.wireless.depdog.Dog;

import java.lang.reflect.Method;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

class UTSessionID {

    public static final String TAG = "UTSessionID";

    static final String HTTP_SESSION_ID = "X-Media-Session-Id";
    private static final char separator = '-';

    private static String utDeviceId;
    private static long appStartTime;
    private static Random rand;
    private static volatile long sequence;
    private static AtomicBoolean initialized;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        sequence = 0;
        initialized = new AtomicBoolean(false);
    }

    /**
     * Runs only once. The device id comes from UTDevice via reflection and falls back to a random
     * UUID when blank, but if the reflective lookup throws, rand and appStartTime stay unset.
     */
    static void asyncInit(Context context) {
        if (initialized.compareAndSet(false, true)) {
            Thread UTDeviceThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Class<?> UTDevice = Class.forName("com.ut.device.UTDevice");
                        Method getUtdidMethod = UTDevice.getMethod("getUtdid", Context.class);
                        utDeviceId = (String) getUtdidMethod.invoke(null, context);
                        if (StringUtils.isBlank(utDeviceId)) {
                            utDeviceId = StringUtils.getUUID();
                        }
                        rand = new Random();
                        appStartTime = System.currentTimeMillis();
                    } catch (Throwable exp) {
                        if (UTAgent.enableLog) {
                            Log.i(TAG, "UTDevice get UTDID exception." + exp.toString());
                        }
                    }
                }
            });
            UTDeviceThread.start();
        }
    }

    /**
     * Synchronized so each call gets its own sequence number. With device id D, random 42, start
     * 5000 and sequence 1, the result is "D-425000-1". Before the background thread has set rand,
     * the call throws inside the try and returns null.
     */
    static synchronized String sessionId() {
        try {
            sequence++;
            return utDeviceId + "-" + rand.nextInt(Integer.MAX_VALUE) + appStartTime + "-" + sequence;
        } catch (Throwable exp) {
            if (UTAgent.enableLog) {
                Log.i(TAG, "Get sessionId exception." + exp.toString());
            }
        }
        return null;
    }

}
