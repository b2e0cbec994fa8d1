/*
 * Wraps the native face model. genArguments reads the two model paths, a quality score and a pose
 * range, and doInit hands only the paths to native init. Every doDetect copies the quality and
 * pose range into a fresh request model before prediction. The face list from native code comes
 * back as JSON text under algoCode, or null when no face is found.
 */
package com.alibaba.security.lrc.vm;

import android.os.Bundle;

import com.alibaba.security.client.smart.core.algo.ClientAlgoResult;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.security.lrc.vm.jni.FVmNative;
import com.alibaba.security.lrc.vm.model.FImagePreModel;
import com.alibaba.security.lrc.vm.model.FImagePredictModel;
import com.alibaba.security.lrc.vm.model.FNativeInitModel;
import com.alibaba.security.lrc.vm.model.FResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The face check on the live room's video frames, with the face models, quality and pose range
 * named by its ConfigKey; its code is its native library's name.
 */
public class FVmClientImpl extends FVmClient {

    private String mSdkModelPath;
    private String mFeatModelPath;
    private float mQuality;
    private float[] mPoseRange;

    @Override
    public String pluginName() {
        return "FVmClient";
    }

    @Override
    public String algoCode() {
        return "lrc_vm";
    }

    @Override
    public void genArguments(Bundle args) {
        super.genArguments(args);
        mSdkModelPath = args.getString(ConfigKey.KEY_FACE_SDK_MODEL_PATH);
        mFeatModelPath = args.getString(ConfigKey.KEY_FACE_FEAT_MODEL_PATH);
        // Values arrive through LrcCoreManager.toBundle, which stores any Number as a float, so an
        // Integer quality of 80 reads back as 80f. A missing key gives 0f.
        mQuality = args.getFloat(ConfigKey.KEY_F_QUALITY, 0f);
        // This is null when the key is absent. Only a float[] value is kept as an array by
        // toBundle.
        mPoseRange = args.getFloatArray(ConfigKey.KEY_F_POSE_RANGE);
    }

    @Override
    public void initNativeWrapper() {
        if (mPluginNative == null) {
            mPluginNative = new FVmNative(mContext, mSdkVersion, mCurrentLiveId);
        }
    }

    @Override
    public InitResult doInit() {
        InitResult initResult = new InitResult();
        FNativeInitModel model = new FNativeInitModel();
        model.sdkModelPath = mSdkModelPath;
        model.featModelPath = mFeatModelPath;
        boolean ok = Boolean.TRUE.equals(mPluginNative.init(model));
        initResult.code = ok ? 0 : -2;
        initResult.msg = ok ? "success" : "fail";
        return initResult;
    }

    /**
     * Expects byte[] data, int width, int height, int angle and long timestamp; the faces found
     * come back as a JSON list.
     */
    @Override
    public ClientAlgoResult doDetect(Object... objects) {
        // A new model is built on each call, unlike the other plugins that reuse one, and its list
        // of pre models starts empty.
        FImagePredictModel model = new FImagePredictModel();
        model.imageData = (byte[]) objects[0];
        model.width = (int) objects[1];
        model.height = (int) objects[2];
        // LrcCoreManager.detectFace passes a literal 0 in this slot.
        model.angle = (int) objects[3];
        model.timeStamp = (long) objects[4];
        model.fQualityScore = mQuality;
        model.pPoseRange = mPoseRange;
        model.preModels = new ArrayList<FImagePreModel>();
        List<FResultModel> results = mPluginNative.predict(model);
        // Both null and an empty list mean no face was found, so the caller gets null.
        if (results == null || results.isEmpty()) {
            return null;
        }
        return ClientAlgoResult.obtain(algoCode(), JsonUtils.toJSONString(results));
    }

    @Override
    public void doRelease() {
    }
}
