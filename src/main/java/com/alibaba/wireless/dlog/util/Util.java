/*
 * Static helpers for DLog. They normalise a module name under the com.alibaba.wireless. prefix,
 * build trace strings from a scope name, the clock and the thread name, and write to Android Log
 * under the tag DLog. Every module and scope lookup ignores its argument and returns
 * com.alibaba.wireless.default.
 */
package com.alibaba.wireless.dlog.util;

import android.util.Log;

public class Util {
    public static final String DEFAULT_MODULE = "default";
    public static final String MODULE_PREFIX = "com.alibaba.wireless.";

    /**
     * Adds the prefix once: "order" and ".order" both become com.alibaba.wireless.order, and an
     * already prefixed name is returned unchanged. A null module throws NullPointerException.
     */
    public static String getFormattedModule(String module) {
        if (module.startsWith(MODULE_PREFIX)) {
            return module;
        }
        if (module.startsWith(".")) {
            return MODULE_PREFIX + module.substring(1);
        }
        return MODULE_PREFIX + module;
    }

    /**
     * 获取scoreName
     *
     * @param string
     * @return
     */
    public static String getScopeName(String string) {


        // The argument is ignored; the result is always the default module.
        return getModule();
    }

    /**
     * 获取模块名
     *
     * @param stacktrace
     * @return
     */
    @Deprecated
    public static String getModule(StackTraceElement[] stacktrace) {
        return getModule();
    }

    /**
     * 模块名
     *
     * @param string
     * @return
     */
    @Deprecated
    public static String getModule(String string) {
        return getModule();
    }

    public static String getModule() {
        return MODULE_PREFIX + DEFAULT_MODULE;
    }

    /**
     * 生成logTrace
     *
     * @param scopeName scopeName
     * @return
     */
    public static String generateLogTrace(String scopeName) {
        // Spaces are stripped from the thread name, so scope pay on thread "main pool" gives
        // pay_<current millis>_mainpool.
        return scopeName + "_" + System.currentTimeMillis() + "_" + Thread.currentThread().getName().replaceAll(" ", "");
    }
    /**
     * Produces the same scope_millis_thread format as generateLogTrace.
     */
    public static String extendLogTrace(String scopeName) {
        String traceDesc =  Thread.currentThread().getName();
        return scopeName + "_" + System.currentTimeMillis() + "_" + traceDesc.replaceAll(" ", "");
    }

    public static void d(String message) {
        Log.d("DLog", message);
    }

    public static void e(String message) {
        Log.e("DLog", message);
    }
}
