/*
 * Loads a native library on demand; a load failure is only printed, and init returns 1 either way.
 */
package com.alibaba.opencv;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;

public class OpenCv {
    static {
        Dog.watch(211,"com.taobao.android:alicvkit");
    }

    public static int init(Context context) {
        try {
            System.loadLibrary("AliCVKit");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 1;
    }
}
