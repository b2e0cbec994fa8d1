/*
 * Declares the abstract face-verification client bound to the FVmNative plugin, with create as its
 * factory and ConfigKey holding the string keys for face thresholds, model paths, pose range and
 * quality.
 */
package com.alibaba.security.lrc.vm;

import com.alibaba.security.client.smart.core.constants.BaseConfigKey;
import com.alibaba.security.client.smart.core.interfaces.BaseSmartAlgoClient;
import com.alibaba.security.lrc.vm.jni.FVmNative;
import com.alibaba.wireless.depdog.Dog;

public abstract class FVmClient extends BaseSmartAlgoClient<FVmNative> {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * Each call builds a fresh FVmClientImpl.
     */
    public static FVmClient create() {
        return new FVmClientImpl();
    }

    /**
     * The threshold, pose and quality keys are camel case while the two model path keys use a key_
     * prefix, so each must be matched exactly as written.
     */
    public final static class ConfigKey implements BaseConfigKey {
        public static final String KEY_COMPARE_SCORE = "fComparisonThreshold";  // 人脸对比阈值
        public static final String KEY_FACE_SDK_MODEL_PATH = "key_f_sdk_model_path";    // 人脸SDK模型路径
        public static final String KEY_FACE_FEAT_MODEL_PATH = "key_f_feat_model_path";  // 人脸特征模型路径
        public static final String KEY_F_POSE_RANGE = "fPoseRange";         // 人脸姿态范围
        public static final String KEY_F_QUALITY = "fQuality";              // 人脸质量分

        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }
    }

}
