/*
 * Looks up a key in the "RACE-Config" namespace of OrangeConfig, returning an empty string as the
 * default value.
 */
package com.taobao.android.librace;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.orange.OrangeConfig;

public class Orange {
    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    @Keep
    public static String getConfig(String key) {
         return OrangeConfig.getInstance().getConfig("RACE-Config", key, "");
    }
}
