// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the engine's error
// codes. Codes from 1000 up are failures of the engine itself, which end the instance; the one this
// host reports (ENGINE_UNAVAILABLE: the native core is missing) is our number.
package com.taobao.android.weex_framework;

public class MUSError {
    public static final int ENGINE_UNAVAILABLE = 1001;

    public static boolean isFatal(int code) {
        return code >= 1000;
    }
}
