/*
 * Reports whether the idle check is enabled; the answer is fixed at false, and none of the
 * configuration constants feed into it.
 */
package com.taobao.android.launcher.idle;

import com.alibaba.wireless.depdog.Dog;

class IdleSwitch {

    private static final String ORANGE_NAMESPACE = "next_launch";
    private static final String ORANGE_SWITCH = "idle_check";
    private static final String ORANGE_SWITCH_BOOLEAN_STRING = "true";
    private static final String ORANGE_SWITCH_DEFAULT_VAR = null;
    private static final String SHARED_PREFERENCE_NAME = "next_launch";

    static {
        Dog.watch(337, "com.alibaba.wireless:yasuo_taobao_launcher");
    }

    /**
     * Calling equalsIgnoreCase on the constant makes null input return false rather than throw,
     * and "TRUE" or "True" both match.
     */
    private static boolean stringSwitchIsTrue(String str) {
        return ORANGE_SWITCH_BOOLEAN_STRING.equalsIgnoreCase(str);
    }

    static boolean isSwitchOpen() {
        return false;
    }
}
