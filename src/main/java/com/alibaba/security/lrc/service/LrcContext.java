/*
 * Static entry points for the SDK's base context. init passes the Android Context to the
 * LrcContextManager singleton and returns its result. version returns a fixed version string, and
 * the log methods read and set the Logging switch.
 */
package com.alibaba.security.lrc.service;

import android.content.Context;

import com.alibaba.security.common.log.Logging;
import com.alibaba.security.lrc.service.build.LrcContextManager;
import com.alibaba.wireless.depdog.Dog;

/**
 * Lrc基础模块的上下文环境初始化类
 *
 */
public class LrcContext {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 提供 LRC SDK 的版本信息
     *
     * @return SDK的版本信息
     */
    public static String version() {
        // Hard-coded, and the same value the report actions send as sdkVersion.
        return "2.12.0";
    }

    /**
     * LRC 上下文环境初始化
     *
     * @param context 上下文
     */
    public static boolean init(Context context) {
        return LrcContextManager.getInstance().init(context);
    }

    /**
     * 判断SDK log是否打印
     */
    public static boolean isLogEnable() {
        return Logging.isEnable();
    }

    /**
     * 设置是否开启SDK log打印开关
     */
    public static void setLogEnable(boolean enable) {
        // Sets the same Logging flag that isLogEnable reads back.
        Logging.setEnable(enable);
    }


}
