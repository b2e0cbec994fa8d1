/*
 * Answers IAppInfo queries: the application, app key, version, package, TTID and whether the app
 * runs on a simulator. The application, app key and TTID are static, so every instance shares what
 * the setters store. The version and icon methods read package info through the stored application
 * and return fixed fallbacks on failure. getAppKey loads the key from a security component once
 * and then returns the stored value.
 */
package com.alibaba.wireless.seller.init;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.info.IAppInfo;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppBaseUtil;
import com.taobao.wireless.security.sdk.SecurityGuardManager;

public class AliAppInfo implements IAppInfo {
    private static Application application;
    private static String ttid;
    public static String appkey;

    @Override
    public Application getApplication() {

        if (null != application) {
            return application;
        }

        return null;
    }

    public void setApplication(Application application) {
        // The same application is also handed to AppBaseUtil.
        this.application = application;
        AppBaseUtil.setApplication(application);
    }

    public void setAppKey(String appkey) {
        this.appkey = appkey;
    }

    @Override
    public String getAppKey() {
        // A stored non-empty key is returned without another lookup. Otherwise the index is 1 when
        // AliConfig.getENV_KEY() is 2 and 0 for any other value.
        if (!TextUtils.isEmpty(appkey)) {
            return appkey;
        }
        int index = 0;
        if (AliConfig.getENV_KEY() == 2) {
            index = 1;
        }

        // The looked-up key is stored in the static field. If it is null or empty, the next call
        // looks it up again.
        appkey = SecurityGuardManager.getInstance(getApplication()).getStaticDataStoreComp().getAppKeyByIndex(index);
        return appkey;
    }

    @Override
    public int getVersionCode() {
        // Any exception is logged and 500 is returned. This includes the NullPointerException
        // thrown when no application has been set.
        try {
            PackageInfo pi = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
            Log.e("VersionUtil", e.getMessage(), e);
        }

        return 500;
    }

    @Override
    public String getVersionName() {
        try {
            PackageInfo pi = application.getPackageManager().getPackageInfo(
                    application.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            Log.e("VersionUtil", e.getMessage(), e);
        }

        // Fallback version name used when package info cannot be read.
        return "5.0.0.0";
    }

    @Override
    public String getPackageName() {
        // Unlike the version methods, this has no fallback, so it throws if setApplication was
        // never called.
        return application.getPackageName();
    }

    @Override
    public int getPackageIcon() {
        try {
            PackageInfo pi = application.getPackageManager().getPackageInfo(
                    application.getPackageName(), 0);
            return pi.applicationInfo.icon;
        } catch (Exception e) {
            Log.e("VersionUtil", e.getMessage(), e);
        }
        // 0 means no icon could be read.
        return 0;
    }

    public void setTTID(String ttid) {
        this.ttid = ttid;
    }

    @Override
    public String getTTID() {

        // Stays null until setTTID is called.
        return ttid;
    }

    @Override
    public boolean isSimulator() {

        // Without an application there is nothing to query, so the answer is false. A SecException
        // is printed and also gives false.
        if (null == AliAppInfo.application) {
            return false;
        }

        boolean isSimulatoro = false;
        try {
            isSimulatoro = com.alibaba.wireless.security.open.SecurityGuardManager.getInstance(AliAppInfo.application)
                    .getSimulatorDetectComp().isSimulator();
        } catch (SecException e) {
            e.printStackTrace();
        }
        return isSimulatoro;
    }

    @Override
    public boolean disableAPM() {
        // APM is never disabled through this class.
        return false;
    }
}
