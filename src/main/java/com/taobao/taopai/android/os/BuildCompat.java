/*
 * Reports whether the device runs an API level above 28, so isAtLeastQ is true from 29 upward and
 * false on 28 or lower.
 */
package com.taobao.taopai.android.os;

import android.os.Build;

import com.alibaba.wireless.depdog.Dog;

public class BuildCompat {
    private static final int VERSION_CODE_P = 28;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT > VERSION_CODE_P;
    }

}
