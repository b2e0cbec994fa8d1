/*
 * Wraps one private SharedPreferences file behind a process-wide singleton. Each named getter
 * reads a boolean key that defaults to false. Most setters go through setBoolean, which writes
 * asynchronously, while setStopIntercept and setForceHttps commit synchronously and return whether
 * the write succeeded.
 */
package com.alibaba.wireless.windvane.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.util.AppUtil;

/**
 * Developer switches of the web container, kept in their own SharedPreferences file; every
 * switch is off until set.
 */
public class WVSp {
    private static final String FILE_NAME = "windvane_developer_settings";

    private static final WVSp sInstance = new WVSp();

    public static WVSp getInstance() {
        return sInstance;
    }

    /**
     * The preferences are looked up from the application on every call, so
     * AppUtil.getApplication() must already return the application whenever any switch is read or
     * written.
     */
    private SharedPreferences sp() {
        return AppUtil.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        // apply() updates the in-memory value at once and writes to disk later, so a read right
        // after sees the new value, but the write can be lost if the process dies first.
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean isStopIntercept() {
        return getBoolean("stopIntercept");
    }

    /**
     * Saves the switch at once; false when it could not be written.
     */
    public boolean setStopIntercept(boolean value) {
        return sp().edit().putBoolean("stopIntercept", value).commit();
    }

    public boolean isAirDomainForceGrey() {
        return getBoolean("airDomainForceGrey");
    }

    public void setAirDomainForceGrey(boolean value) {
        setBoolean("airDomainForceGrey", value);
    }

    public boolean isUseSystem() {
        return getBoolean("useSystem");
    }

    public void setUseSystem(boolean value) {
        setBoolean("useSystem", value);
    }

    public boolean getForceHttps() {
        return getBoolean("forceHttps");
    }

    /**
     * As with setStopIntercept, commit() writes on the calling thread and returns false when the
     * write fails.
     */
    public boolean setForceHttps(boolean value) {
        return sp().edit().putBoolean("forceHttps", value).commit();
    }

    public boolean isReleaseDebugable() {
        return getBoolean("releaseDebugable");
    }

    public void setReleaseDebugable(boolean value) {
        setBoolean("releaseDebugable", value);
    }

    public boolean isUseEruda() {
        return getBoolean("useEruda");
    }

    public void setUseEruda(boolean value) {
        setBoolean("useEruda", value);
    }

    public boolean isUseFspScriptNew() {
        return getBoolean("useFspScriptNew");
    }

    public void setUseFspScriptNew(boolean value) {
        setBoolean("useFspScriptNew", value);
    }

    /**
     * This class has no dedicated setter for this key, so it changes only through
     * setBoolean("useUCNet", ...).
     */
    public boolean isUseUCNet() {
        return getBoolean("useUCNet");
    }
}
