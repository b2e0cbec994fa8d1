// Stand-in for the binding SDK's log proxy: errors go to the host's log.
package com.alibaba.android.bindingx.core;

import android.util.Log;

public class LogProxy {

    public static void e(String message, Throwable t) {
        Log.e("BindingX", message, t);
    }
}
