/*
 * Builds the ClientInfo that BaseRequestModel turns into JSON by pairing an AppInfo with a
 * DeviceInfo. Device fields come from android.os.Build plus a fixed OS name. App fields mix fixed
 * tags and versions with values from SystemUtils and the security SDK's app key.
 */
package com.alibaba.security.client.smart.core.model.client;

import android.content.Context;
import android.os.Build;

import com.alibaba.security.client.smart.core.sg.SecurityGuardManager;
import com.alibaba.security.common.util.SystemUtils;
import com.alibaba.wireless.depdog.Dog;

/**
 * @desc: 设备信息相关的工具类
 */
public class ClientInfoGenerate {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * Builds a new ClientInfo on every call with nothing cached, so each request model repeats the
     * SystemUtils lookups and the key read.
     */
    public static ClientInfo clientInfo(Context context){
        ClientInfo clientInfo  = new ClientInfo();
        clientInfo.setAppInfo(createAppInfo(context));
        clientInfo.setDeviceInfo(createDeviceInfo(context));
        return clientInfo;
    }

    private static DeviceInfo createDeviceInfo(Context context){
        DeviceInfo deviceInfo = new DeviceInfo();
        //  品牌
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setOsName("Android");
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        return deviceInfo;
    }

    private static AppInfo createAppInfo(Context context) {
        AppInfo appInfo = new AppInfo();
        appInfo.setBizSource("live_rc");
        appInfo.setAppName(SystemUtils.getApplicationName(context));
        appInfo.setAppVersion(SystemUtils.getAppVersion(context));
        appInfo.setSdkVersion("2.12.0");
        appInfo.setWkVersion("2.12.0");
        // Exceptions from the security SDK are not caught here or in getAppKeyFromSecurityGuard,
        // so they reach the request model's constructor.
        appInfo.setAppKey(SecurityGuardManager.getInstance().getAppKeyFromSecurityGuard(context));
        return appInfo;
    }
}
