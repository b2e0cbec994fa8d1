// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the debug watch tool
// that records an instance's inputs and may answer module calls itself. No watch tool is attached
// in this host: inputs go to the verbose log and no module call is intercepted.
package com.taobao.android.weex_framework.util;

import android.util.Log;

import com.taobao.android.weex_framework.MUSValue;

import java.util.Arrays;

public class WeexWatchUtil {

    public static void recordInput(int instanceId, String name, Object... args) {
        if (Log.isLoggable("WeexWatch", Log.VERBOSE)) {
            Log.v("WeexWatch", instanceId + " " + name + " " + Arrays.deepToString(args));
        }
    }

    public static boolean isInterceptModuleMethod(MUSValue module, MUSValue method, MUSValue[] args) {
        return false;
    }

    public static MUSValue exportInvoke(MUSValue module, MUSValue method, MUSValue[] args) {
        return null;
    }
}
