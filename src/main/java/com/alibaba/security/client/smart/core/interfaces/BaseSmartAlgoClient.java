package com.alibaba.security.client.smart.core.interfaces;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.security.client.smart.core.BasePluginNative;
import com.alibaba.security.client.smart.core.algo.ClientAlgoResult;
import com.alibaba.security.common.log.Logging;

/**
 * One algorithm of the live-risk SDK on top of its native plugin: set up with the live room's id
 * and arguments, then fed data to detect on, switched on or off, and released. Subclasses create
 * the plugin (initNativeWrapper), set it up (doInit) and run it (doDetect).
 */
public abstract class BaseSmartAlgoClient<N extends BasePluginNative> {

    private static final String TAG = "BaseSmartAlgoClient";

    /**
     * The outcome of setting up an algorithm: 0 is success.
     */
    public static class InitResult {
        public int code;
        public String msg;
    }

    protected Context mContext;
    protected String mSdkVersion;
    protected long mCurrentLiveId;
    protected volatile boolean mInit;
    protected N mPluginNative;
    private volatile boolean mEnable = true;

    public abstract String pluginName();

    public abstract String algoCode();

    public String algoSubMode() {
        return algoCode();
    }

    /**
     * Reads this algorithm's arguments (keys of its ConfigKey) before the plugin is created.
     */
    public void genArguments(Bundle args) {
    }

    public abstract void initNativeWrapper();

    public abstract InitResult doInit();

    public abstract ClientAlgoResult doDetect(Object... objects);

    public abstract void doRelease();

    public boolean heartbeatTriggerByDetect() {
        return true;
    }

    public boolean needCallbackResult() {
        return true;
    }

    /**
     * Creates the plugin and sets it up; a plugin whose native library the device lacks is not set
     * up.
     */
    public InitResult init(Context context, String sdkVersion, long liveId, Bundle args) {
        mContext = context;
        mSdkVersion = sdkVersion;
        mCurrentLiveId = liveId;
        genArguments(args == null ? new Bundle() : args);
        initNativeWrapper();
        InitResult initResult;
        if (mPluginNative == null || !mPluginNative.loadLibrary()) {
            initResult = new InitResult();
            initResult.code = -1;
            initResult.msg = pluginName() + " native plugin not available";
        } else {
            initResult = doInit();
            if (initResult.code == 0) {
                mInit = true;
            }
        }
        trackAlgoInitLog(initResult);
        return initResult;
    }

    /**
     * Runs the algorithm on one piece of data; null while it is not set up or switched off.
     */
    public ClientAlgoResult detect(Object... objects) {
        if (!mInit || !mEnable) {
            return null;
        }
        ClientAlgoResult result = doDetect(objects);
        if (heartbeatTriggerByDetect()) {
            callbackHearBeat();
        }
        if (result != null && needCallbackResult()) {
            callbackAlgoResult(result);
        }
        return result;
    }

    public void setParams(String params) {
        if (mInit && mPluginNative != null) {
            mPluginNative.setParams(params);
        }
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void release() {
        doRelease();
        if (mInit && mPluginNative != null) {
            mPluginNative.release();
        }
        mInit = false;
    }

    protected void trackAlgoInitLog(InitResult initResult) {
        Logging.d(TAG, pluginName() + " init: " + initResult.code + " " + initResult.msg);
    }

    protected void callbackHearBeat() {
        Logging.d(TAG, pluginName() + " heartbeat, live " + mCurrentLiveId);
    }

    protected void callbackAlgoResult(ClientAlgoResult result) {
        Logging.d(TAG, pluginName() + " result " + result.algoCode + ": " + result.result);
    }
}
