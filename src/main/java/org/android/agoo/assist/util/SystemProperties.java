/*
 * Reads Android system properties by reflecting on the hidden android.os.SystemProperties class,
 * looking up its get method by parameter types and invoking it. Any exception is logged and
 * swallowed, so callers get the empty string rather than an error.
 */
package org.android.agoo.assist.util;

import com.taobao.message.kit.util.MsgLog;

import java.lang.reflect.Method;

public class SystemProperties {
    private static final String TAG = "SystemProperties";

    public static String get(String key) {
        String value = "";
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", String.class);
            value = (String) getMethod.invoke(clazz.newInstance(), new Object[]{key});
        } catch (Exception e) {
            MsgLog.e("agoo_assist", TAG, "get() ERROR!!! Exception!", e);
        }
        return value;
    }

    public static String get(String key, String defaultValue) {
        String value_ = "";
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", String.class, String.class);
            // The platform returns defaultValue when the key is unset; if the reflective call
            // fails, the empty string is returned instead.
            value_ = (String) getMethod.invoke(clazz.newInstance(), new Object[]{key, defaultValue});
        } catch (Exception e) {
            MsgLog.e("agoo_assist", TAG, "get() ERROR!!! Exception!", e);
        }
        return value_;
    }
}
