/*
 * Wraps the native face library as a plugin. The constructor loads the engine libraries, init
 * hands the SDK and feature model paths to native code, and setParams forwards a parameter string.
 * predict sends one frame with its size, time stamp, angle, quality score, pose range and the
 * preModels list, and returns the face results; compareFace scores the similarity of two face
 * images.
 */
package com.alibaba.security.lrc.vm.jni;

import android.content.Context;

import com.alibaba.security.client.smart.core.BasePluginNative;
import com.alibaba.security.lrc.vm.model.FImagePreModel;
import com.alibaba.security.lrc.vm.model.FImagePredictModel;
import com.alibaba.security.lrc.vm.model.FNativeInitModel;
import com.alibaba.security.lrc.vm.model.FResultModel;
import com.alibaba.wireless.depdog.Dog;

import java.util.List;

/**
 * 人脸算法Native实例
 */
public class FVmNative extends BasePluginNative<FNativeInitModel, FImagePredictModel, List<FResultModel>> {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public FVmNative(Context context, String plugVersion, long logId) {
        super(context, plugVersion, logId);
        try {
            // The libraries load in this order. A failure stops the remaining loads and is
            // ignored, so a missing library shows up later as an error from the first native call
            // that needs it.
            System.loadLibrary("mnn_snn_engine");
            System.loadLibrary("snn");
            System.loadLibrary("verifyfacesdk");
        } catch (Throwable ignore) {
        }
    }

    @Override
    public String libName() {
        return "lrc_vm";
    }

    @Override
    public Object init(FNativeInitModel initData) {
        // Unlike the audio plugin, this also passes the context; the result is nInit's boolean
        // boxed as Object.
        return nInit(mContext, initData.sdkModelPath, initData.featModelPath);
    }

    @Override
    public void setParams(String paramsStr) {
        nSetParams(paramsStr);
    }

    @Override
    public List<FResultModel> predict(FImagePredictModel data) {
        // The model fields are passed one by one in the same order as nPredict's parameters.
        return nPredict(data.imageData, data.width, data.height, data.timeStamp, data.angle,
                data.fQualityScore, data.pPoseRange, data.preModels);
    }

    @Override
    public boolean release() {
        return nRelease();
    }

    /**
     * 人脸相似度对比
     *
     * @param byteA 人脸照片bytes[]
     * @param byteB 人脸照片bytes[]
     * @param model 模型
     * @return 相似度
     */
    public float compareFace(byte[] byteA, byte[] byteB, int model) {
        return nCompareFace(byteA, byteB, model);
    }

    public native float nCompareFace(byte[] byteA, byte[] byteB, int model);

    public native boolean nInit(Context context, String sdkModelPath, String featModelPath);

    public native void nSetParams(String paramsStr);

    public native List<FResultModel> nPredict(byte[] imageData, int width, int height, long timeStamp,
                                              int angle, float fQualityScore, float[] pPoseRange,
                                              List<FImagePreModel> preModels);

    public native boolean nRelease();
}
