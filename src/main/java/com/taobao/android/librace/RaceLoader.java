/*
 * Loads the native "race" library once, when this class is first initialized, and records whether
 * that worked. On failure the error is logged and kept in sThrowable; initialize() only reports
 * the stored result and never retries.
 */
package com.taobao.android.librace;

import android.util.Log;

import com.alibaba.wireless.depdog.Dog;

public class RaceLoader {

    public static final String TAG = "RaceLoader";
    public static Throwable sThrowable;
    private static final String mBizType = "TBLive";

    private static boolean sLibraryLoaded = false;

    static {
        Dog.watch(350, "com.taobao.android:librace");
        try {
            System.loadLibrary("race");
            sLibraryLoaded = true;
        } catch (Throwable e) {
            Log.e(TAG, "Load Race library error ", e);
            sThrowable = e;
            sLibraryLoaded = false;
        }
    }

    public static boolean initialize() {
        return sLibraryLoaded;
    }
}
