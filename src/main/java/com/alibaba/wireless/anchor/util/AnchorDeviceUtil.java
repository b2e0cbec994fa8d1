/*
 * Collects app and device identity into a DemandDeviceInfo: the app key and version from AppUtil,
 * the brand and model from Build joined by a space, the OS release string, and the UTDevice
 * identifier.
 */
package com.alibaba.wireless.anchor.util;

import android.os.Build;

import com.alibaba.wireless.util.AppUtil;
import com.ut.device.UTDevice;

/**
 * 设备工具类
 *
 */

public enum AnchorDeviceUtil {
    /**
     * The single enum constant gives one shared instance; the method keeps no state, so each call
     * builds a new object.
     */
    INSTANCE;

    public DemandDeviceInfo buildLiveDemandDeviceInfo() {
        DemandDeviceInfo demandDeviceInfo = new DemandDeviceInfo();
        String appKey = AppUtil.getAppKey();
        String versionName = AppUtil.getVersionName();

        String brand = Build.BRAND;
        String deviceModel = Build.MODEL;
        String systemVersion = Build.VERSION.RELEASE;
        String utdid = UTDevice.getUtdid(AppUtil.getApplication());

        demandDeviceInfo.appKey = appKey;
        demandDeviceInfo.version = versionName;
        demandDeviceInfo.model = brand + " " + deviceModel;
        demandDeviceInfo.system = "Android";
        demandDeviceInfo.systemVersion = systemVersion;
        demandDeviceInfo.utdid = utdid;

        return demandDeviceInfo;
    }
}
