/*
 * Deprecated static facade for anti-hang-up detection, built on the same LrcCoreManager singleton
 * as LrcContentService. init copies its own Config into a LrcContentService.Config and passes that
 * to LrcCoreManager.init. The detect and release methods forward straight to the same singleton,
 * so they act on the state shared with LrcContentService.
 */
package com.alibaba.security.lrc.service;

import androidx.annotation.NonNull;

import com.alibaba.security.lrc.service.build.LrcCoreManager;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.Map;

/**
 * 防挂机服务
 */
@Deprecated
public class LrcAntiHangUpService {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 防挂机配置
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
         * 防挂机直播间id
         */
        @NonNull
        public long mLiveId;

        /**
         * 额外信息
         */
        public Map<String, String> mExtras;
        /**
         * 是否由SDK主动上传数据
         */
        public boolean mIsSdkUploadData;

        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }

        /**
         * The upload flag comes before extras in the parameter list, matching the order build
         * uses; the raw Map is assigned as a string-to-string map without checks.
         */
        public Config(int detectCacheSize, String imageAlgoModelPath,
                       long liveId, boolean isUploadData, Map extras) {
            this.mAudioDetectNumbers = detectCacheSize;
            this.mImageAlgoModelPath = imageAlgoModelPath;
            this.mLiveId = liveId;
            this.mExtras = extras;
            this.mIsSdkUploadData = isUploadData;
        }

        public static class Builder implements Serializable {

            /**
             * Despite its name, this holds the audio detection cache size: setAudioDetectCache
             * writes it, and build passes it as the first Config argument.
             */
            public int mVideoDetectCache;

            public String mImageAlgoModelPath;

            public long mLiveId;

            public Map<String, String> mExtras;

            /**
             * Defaults to false when never set, whereas LrcContentService.Config.Builder defaults
             * its flag to true.
             */
            public boolean mIsSdkUploadData;

            static {
                Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
            }

            public Builder setAudioDetectCache(int audioDetectCache) {
                this.mVideoDetectCache = audioDetectCache;
                return this;
            }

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

            public Builder setSdkUploadData(boolean sdkUploadData) {
                mIsSdkUploadData = sdkUploadData;
                return this;
            }

            public Config build() {
                return new Config(mVideoDetectCache, mImageAlgoModelPath, mLiveId, mIsSdkUploadData, mExtras);
            }
        }
    }

    /**
     * 初始化
     *
     * @param config 防挂机配置
     */
    public static int init(@NonNull Config config) {
        // Every field is copied explicitly, including the upload flag, so this config's value
        // replaces the content builder's default of true.
        LrcContentService.Config.Builder builder = new LrcContentService.Config.Builder()
                .setAudioDetectCache(config.mAudioDetectNumbers)
                .setImageAlgoModelPath(config.mImageAlgoModelPath)
                .setLiveId(config.mLiveId)
                .setExtras(config.mExtras)
                .setSdkUploadData(config.mIsSdkUploadData);
        // The core manager's init code is returned unchanged; its meaning is defined there.
        return LrcCoreManager.getInstance().init(builder.build());
    }

    /**
     * 检测图片
     */
    public static String detectWithImage(byte[] data, int width, int height, int format, long timeStamp) {
        // This is the same call that LrcContentService.detectWithImage makes.
        return LrcCoreManager.getInstance().detectWithImage(data, width, height, format, timeStamp);
    }

    /**
     * 检测音频
     */
    public static String detectWithAudio(byte[] data, int dataLen, long timeStamp) {
        return LrcCoreManager.getInstance().detectWithAudio(data, dataLen, timeStamp);
    }

    /**
     * 释放资源
     */
    public static void release() {
        // Releases the same singleton that LrcContentService uses.
        LrcCoreManager.getInstance().release();
    }

}
