/*
 * Wraps a native image model. genArguments keeps the model folder, initNativeWrapper builds the
 * native wrapper once, doInit starts it with that folder, and doDetect feeds it frames and wraps
 * any non-empty text answer as a result tagged with algoCode. The folder must be read before
 * doInit, which is the only place it is handed to native code.
 */
package com.alibaba.security.lrc.image.build;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.security.client.smart.core.algo.ClientAlgoResult;
import com.alibaba.security.client.smart.core.model.CommonNativeInitModel;
import com.alibaba.security.client.smart.core.model.ImagePredictModel;
import com.alibaba.security.lrc.image.LrcHangUpImageClient;
import com.alibaba.security.lrc.image.jni.ImageNative;

/**
 * The idle-anchor (hang-up) check on the live room's video frames.
 */
public class LrcHangUpImageClientImpl extends LrcHangUpImageClient {

    /**
     * Argument key of the image model folder.
     */
    public static final String KEY_IMAGE_MODEL_PATH = "key_image_model_path";

    private String mModelPath;
    private final ImagePredictModel mPredictModel = new ImagePredictModel();

    @Override
    public String pluginName() {
        return "LrcHangUpImageClient";
    }

    @Override
    public String algoCode() {
        return "live_hangup_image_algo";
    }

    @Override
    public void genArguments(Bundle args) {
        super.genArguments(args);
        // This is null when the key is absent. LrcCoreManager sets it from the config's image
        // model path.
        mModelPath = args.getString(KEY_IMAGE_MODEL_PATH);
    }

    @Override
    public void initNativeWrapper() {
        if (mPluginNative == null) {
            mPluginNative = new ImageNative(mContext, mSdkVersion, 0);
        }
    }

    @Override
    public InitResult doInit() {
        InitResult initResult = new InitResult();
        CommonNativeInitModel model = new CommonNativeInitModel();
        model.modelPath = mModelPath;
        // A null or false answer from native init gives code -2, and LrcCoreManager counts only
        // code 0 as ready.
        boolean ok = Boolean.TRUE.equals(mPluginNative.init(model));
        initResult.code = ok ? 0 : -2;
        initResult.msg = ok ? "success" : "fail";
        return initResult;
    }

    /**
     * Expects byte[] data, int width, int height, int format and long timestamp.
     */
    @Override
    public ClientAlgoResult doDetect(Object... objects) {
        // LrcCoreManager.detectWithImage passes (data, width, height, format, timeStamp), so the
        // timestamp is in slot 4. Slot 3, the format, is not copied into the model.
        mPredictModel.imageData = (byte[]) objects[0];
        mPredictModel.width = (int) objects[1];
        mPredictModel.height = (int) objects[2];
        mPredictModel.timeStamp = (long) objects[4];
        String result = mPluginNative.predict(mPredictModel);
        return TextUtils.isEmpty(result) ? null : ClientAlgoResult.obtain(algoCode(), result);
    }

    @Override
    public void doRelease() {
    }
}
