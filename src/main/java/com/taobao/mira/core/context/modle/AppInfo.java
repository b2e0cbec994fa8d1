/*
 * Describes the device, filling OS name, release version, model and brand from Build when created.
 * appVersion stays null until a caller assigns it.
 */
package com.taobao.mira.core.context.modle;

import android.os.Build;

import com.alibaba.wireless.depdog.Dog;

public class AppInfo {
    //手机操作系统
    public String os = "Android";
    //操作系统版本号
    public String osVersion = Build.VERSION.RELEASE;
    //手机型号
    public String model = Build.MODEL;
    //手机厂商
    public String brand = Build.BRAND;
    //app版本号
    public String appVersion;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
