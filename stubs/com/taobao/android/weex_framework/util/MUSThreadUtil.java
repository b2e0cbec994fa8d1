// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): thread checks.
package com.taobao.android.weex_framework.util;

import android.os.Looper;

public class MUSThreadUtil {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
