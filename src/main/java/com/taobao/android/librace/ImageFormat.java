/*
 * Integer codes naming pixel formats: 0 for RGB, 1 for NV21, 2 for RGBA.
 */
package com.taobao.android.librace;

import com.alibaba.wireless.depdog.Dog;

public class ImageFormat {
    public static final int RGB = 0;
    public static final int NV21 = 1;
    public static final int RGBA = 2;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }
}
