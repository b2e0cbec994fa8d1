package com.alibaba.wireless;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.wireless.compact.AliPanguApplication;

/**
 * Base of the app's Application: keeps the running instance reachable for code without a context
 * and reports the version name the app was built with.
 */
public abstract class AliBaseApplication extends AliPanguApplication {

    protected static final String TAG = "AliBaseApplication";

    private static AliBaseApplication sInstance;

    private String mVersion;

    public static AliBaseApplication getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        sInstance = this;
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        sInstance = this;
        super.onCreate();
    }

    /**
     * The version name from the package manifest ("" when it can't be read).
     */
    public String getV5Version() {
        if (mVersion == null) {
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                mVersion = info.versionName == null ? "" : info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
        return mVersion;
    }
}
