package com.alibaba.wireless.info;

import android.app.Application;

/**
 * Identity of the running app, supplied by the app at start-up through AppUtil.setAppInfo.
 */
public interface IAppInfo {

    Application getApplication();

    String getAppKey();

    int getVersionCode();

    String getVersionName();

    String getPackageName();

    int getPackageIcon();

    String getTTID();

    boolean isSimulator();

    boolean disableAPM();
}
