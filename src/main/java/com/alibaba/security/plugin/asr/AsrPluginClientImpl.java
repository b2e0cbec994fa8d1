/*
 * Plugin client that configures and drives an AsrClientWrapper while acting as its listener.
 * genArguments reads the model path, initNativeWrapper builds the wrapper once, doInit hands the
 * path to the wrapper, and doDetect forwards audio chunks. Recognition output arrives later
 * through onResult and is passed on as a ClientAlgoResult. mInit is set only in onInit, when the
 * engine reports 0.
 */
package com.alibaba.security.plugin.asr;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.security.client.smart.core.algo.ClientAlgoResult;
import com.alibaba.security.plugin.asr.interfaces.IAsrInnerListener;
import com.alibaba.wireless.depdog.Dog;

public class AsrPluginClientImpl extends AsrPluginClient implements IAsrInnerListener {

    public String mAsrModelPath;

    /**
     * One predict model is reused for every chunk, and each doDetect call overwrites its fields.
     */
    public AsrPredictModel mAsrPredictModel = new AsrPredictModel();

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    @Override
    public String pluginName() {
        return "AsrPluginClient";
    }

    @Override
    public void genArguments(Bundle args) {
        super.genArguments(args);
        // A missing key yields an empty string, which doInit rejects with code -2 without touching
        // the wrapper.
        mAsrModelPath = args.getString(ConfigKey.KEY_ASR_MODEL_PATH, "");
    }

    @Override
    public String algoSubMode() {
        return "localAsr";
    }

    @Override
    public String algoCode() {
        return "localAsr";
    }

    @Override
    public InitResult doInit() {
        InitResult initResult = new InitResult();
        String msg;
        if (TextUtils.isEmpty(mAsrModelPath)) {
            initResult.code = -2;
            msg = pluginName() + " 模型地址为空";
        } else {
            AsrInitModel model = new AsrInitModel();
            model.modelPath = mAsrModelPath;
            // The cast relies on AsrClientWrapper.init returning a Pair<Integer, String> on every
            // path. A successful start yields -1000 here, not 0.
            Pair<Integer, String> initResultPair = (Pair<Integer, String>) mPluginNative.init(model);
            initResult.code = initResultPair.first;
            msg = initResultPair.second;
        }
        initResult.msg = msg;
        return initResult;
    }

    @Override
    public boolean heartbeatTriggerByDetect() {
        return false;
    }

    @Override
    public boolean needCallbackResult() {
        return false;
    }

    @Override
    public ClientAlgoResult doDetect(Object... objects) {
        // Expects objects to hold byte[] data, an int length and a long timestamp, in that order;
        // any other types throw ClassCastException. It returns null because results come back
        // through onResult.
        mAsrPredictModel.data = ((byte[]) objects[0]);
        mAsrPredictModel.dataLen = (int) objects[1];
        mAsrPredictModel.timeStamp = ((long) objects[2]);
        mPluginNative.predict(mAsrPredictModel);
        return null;
    }

    @Override
    public void initNativeWrapper() {
        if (mPluginNative == null) {
            mPluginNative = new AsrClientWrapper(mContext, mSdkVersion, mCurrentLiveId, this);
        }
    }

    @Override
    public void doRelease() {

    }

    @Override
    public void onInit(int code) {
        InitResult initResult = new InitResult();
        initResult.code = code;
        String msg;
        if (code == 0) {
            msg = "success";
            // Initialization counts as complete only here, once the engine's open callback reports
            // 0, not when doInit returns.
            mInit = true;
        } else {
            msg = "fail";
        }
        initResult.msg = msg;
        trackAlgoInitLog(initResult);
    }

    @Override
    public void onHeartBeat() {
        super.callbackHearBeat();
    }

    @Override
    public void onResult(String res) {
        ClientAlgoResult clientAlgoResult = ClientAlgoResult.obtain(algoCode(), res);
        callbackAlgoResult(clientAlgoResult);
    }
}
