/*
 * Reads a string setting for the given key from the "PixelAI-Android" Orange config namespace.
 */
package com.taobao.android.pixelai;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.orange.OrangeConfig;

public class PixelAIPull {
    private static final String TAG = "PixelAIPull";

    static {
        Dog.watch(285, "com.taobao.android:PixelAISDK_android");
    }

    /**
     * Returns the empty default when the key is absent.
     */
    @Keep
    public static String PullUrl(String name) {
            return OrangeConfig.getInstance().getConfig("PixelAI-Android", name, "");
    }
}
