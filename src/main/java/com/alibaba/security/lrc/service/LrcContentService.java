/*
 * Main static facade of the content module; every method forwards to the LrcCoreManager singleton.
 * Config gathers the audio detection cache size, the deprecated image model path, the live id,
 * extras and the SDK upload flag. Its Builder leaves these at 0, null, 0 and null and sets the
 * flag to true. init hands the built Config to the core manager. The other methods switch engines
 * by code, run text, image, face and audio detection, and release the manager.
 */
package com.alibaba.security.lrc.service;

import androidx.annotation.NonNull;

import com.alibaba.security.lrc.service.build.LrcCoreManager;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.Map;

/**
 * LRC Content对外提供的服务类
 *
 */
public class LrcContentService {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 配置类
     */
    public static class Config implements Serializable {
        /**
         * 检测缓存
         */
        public int mAudioDetectNumbers;

        /**
         * 图片识别模型文件目录
         */
        @Deprecated
        public String mImageAlgoModelPath;

        /**
         * 直播间id
         */
        @NonNull
        public long mLiveId;

        /**
         * 参数上报
         */
        public Map<String, String> mExtras;

        /**
         * 是否需要SDK主动上报数据
         */
        public boolean mIsSdkUploadData;

        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }

        /**
         * isSdkUploadData comes before extras in the parameter list, and build calls the
         * constructor in that order.
         */
        public Config(int audioDetectNumbers,
                       String imageAlgoModelPath,
                       long liveId, boolean isSdkUploadData, Map<String, String> extras) {
            this.mAudioDetectNumbers = audioDetectNumbers;
            this.mImageAlgoModelPath = imageAlgoModelPath;
            this.mLiveId = liveId;
            this.mExtras = extras;
            this.mIsSdkUploadData = isSdkUploadData;
        }

        public int getAudioDetectNumbers() {
            return mAudioDetectNumbers;
        }

        public Map<String, String> getExtras() {
            return mExtras;
        }

        public String getImageAlgoModelPath() {
            return mImageAlgoModelPath;
        }

        public long getLiveId() {
            return mLiveId;
        }


        public boolean isSdkUploadData() {
            return mIsSdkUploadData;
        }

        /**
         * 配置项构建类
         */
        public static class Builder implements Serializable {

            /**
             * Despite its name, this holds the audio detection cache size; build passes it as
             * audioDetectNumbers.
             */
            public int mVideoDetectCache;

            @Deprecated
            public String mImageAlgoModelPath;

            /**
             * Left at 0 if setLiveId is never called.
             */
            public long mLiveId;

            /**
             * Kept by reference: the map given to setExtras becomes Config.mExtras without a copy.
             */
            public Map<String, String> mExtras;

            /**
             * The only non-default initial value: uploading by the SDK stays on unless
             * setSdkUploadData(false) is called.
             */
            public boolean mIsSdkUploadData = true;

            static {
                Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
            }

            public Builder setAudioDetectCache(int audioDetectCache) {
                this.mVideoDetectCache = audioDetectCache;
                return this;
            }

            @Deprecated
            public Builder setImageAlgoModelPath(String imageAlgoModelPath) {
                this.mImageAlgoModelPath = imageAlgoModelPath;
                return this;
            }

            public Builder setLiveId(long liveId) {
                this.mLiveId = liveId;
                return this;
            }

            public Builder setExtras(Map<String, String> extras) {
                this.mExtras = extras;
                return this;
            }

            public Builder setSdkUploadData(boolean isSdkUploadData) {
                this.mIsSdkUploadData = isSdkUploadData;
                return this;
            }

            public Config build() {
                return new Config(mVideoDetectCache, mImageAlgoModelPath, mLiveId, mIsSdkUploadData,mExtras);
            }
        }
    }

    /**
     * 依据业务方传入的code进行内容安全引擎的起停切换
     *
     * @param enable true 开始算法 false 停止算法
     */
    public static void switchWithCode(String switchCode, boolean enable) {
        LrcCoreManager.getInstance().switchWithCode(switchCode,enable);
    }

    /**
     * 扫描文本
     *
     * @param bizCode     业务code
     * @param textContext 需要检测的内容
     */
    public static void detect(String bizCode, String textContext) {
        // No result is returned; the outcome of the text scan stays inside the core manager.
        LrcCoreManager.getInstance().detect(bizCode, textContext);
    }


    /**
     * 检测图片
     */
    public static String detectWithImage(byte[] data, int width, int height, int format, long timeStamp) {
        return LrcCoreManager.getInstance().detectWithImage(data, width, height, format, timeStamp);
    }


    /**
     * 检测图片
     *
     * @param args 需要额外送入算法的参数
     */
    public static String detectFace(byte[] data, int width, int height, int format, long timeStamp, Map<String, Object> args) {
        // The extra args map is passed as is, alongside the frame bytes, dimensions, format and
        // timestamp.
        return LrcCoreManager.getInstance().detectFace(data, width, height, format, timeStamp, args);
    }


    /**
     * 检测音频
     */
    public static String detectWithAudio(byte[] data, int dataLen, long timeStamp) {
        return LrcCoreManager.getInstance().detectWithAudio(data, dataLen, timeStamp);
    }

    /**
     * 初始化LRC Content
     *
     * @param config lrc content 配置项
     */
    public static int init(@NonNull Config config) {
        // Returns the core manager's init code unchanged; LrcAntiHangUpService.init also ends
        // here, with a converted config.
        return LrcCoreManager.getInstance().init(config);
    }

    /**
     * 释放资源
     */
    public static void release() {
        // Calls release on the same singleton that LrcAntiHangUpService uses.
        LrcCoreManager.getInstance().release();
    }


}
