package com.alibaba.security.client.smart.core;

import android.content.Context;

import com.alibaba.security.common.log.Logging;

/**
 * The native side of one algorithm plugin: its library (libName), set-up, parameters, prediction
 * and release. I is the set-up model, P the prediction input and R the prediction result.
 */
public abstract class BasePluginNative<I, P, R> {

    private static final String TAG = "BasePluginNative";

    protected final Context mContext;
    protected final String mSdkConfig;
    protected final long mConfigValue;

    public BasePluginNative(Context context, String sdkConfig, long configValue) {
        mContext = context;
        mSdkConfig = sdkConfig;
        mConfigValue = configValue;
    }

    /**
     * Loads the plugin's native library; true when it is loaded or the plugin names none (its
     * engine is loaded by other means), false when the device has no such library.
     */
    public boolean loadLibrary() {
        String libName = libName();
        if (libName == null) {
            return true;
        }
        try {
            System.loadLibrary(libName);
            return true;
        } catch (Throwable t) {
            Logging.w(TAG, "native library " + libName + " not available: " + t.getMessage());
            return false;
        }
    }

    public abstract String libName();

    public abstract Object init(I initData);

    public abstract R predict(P data);

    public abstract void setParams(String params);

    public abstract boolean release();
}
