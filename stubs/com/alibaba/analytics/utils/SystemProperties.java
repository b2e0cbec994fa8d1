// Stand-in for the analytics SDK's system property reader: the platform's system properties.
package com.alibaba.analytics.utils;

public class SystemProperties {

    public static String get(String key, String defaultValue) {
        return android.os.SystemProperties.get(key, defaultValue);
    }
}
