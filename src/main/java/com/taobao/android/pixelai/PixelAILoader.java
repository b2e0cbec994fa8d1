/*
 * Loads the "pixelai" native library in the static initializer and reports whether that step
 * completed.
 */
package com.taobao.android.pixelai;

import com.alibaba.wireless.depdog.Dog;

public class PixelAILoader {

    public static final String TAG = "PixelAILoader";
    private static boolean sLibraryLoaded = false;

    static {
        Dog.watch(285, "com.taobao.android:PixelAISDK_android");
        System.loadLibrary("pixelai");
        sLibraryLoaded = true;
    }

    /**
     * Calling this forces class initialization; a load failure surfaces as an error from that
     * first call, not as a false result.
     */
    public static boolean initialize() {
        return sLibraryLoaded;
    }
}
