package com.taobao.messagesdkwrapper;

import android.util.Log;

/**
 * Loads the native library of the message SDK once, before the first biz manager is created.
 * Where the library is missing the wrapper objects still build; their native calls then fail.
 */
public class WrapperLoader {

    private static final String TAG = "WrapperLoader";

    static {
        try {
            System.loadLibrary("messagesdkwrapper");
        } catch (Throwable e) {
            Log.w(TAG, "native message sdk not loaded: " + e);
        }
    }
}
