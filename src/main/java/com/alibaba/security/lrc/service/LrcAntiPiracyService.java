/*
 * Static facade for anti-piracy audio checks built on the AntiPiracyManager singleton. init hands
 * over the config, and processAudio feeds audio frames stamped with the current time and returns
 * the manager's boolean. release also returns the manager's boolean. Config carries only the live
 * room id and has a small builder.
 */
package com.alibaba.security.lrc.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.security.lrc.service.build.AntiPiracyManager;
import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * 反盗版服务
 *
 */
public class LrcAntiPiracyService {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * The config is marked nullable and passed through as is; handling of null is left to
     * AntiPiracyManager.
     */
    public static int init(@Nullable Config config) {
        return AntiPiracyManager.getInstance().init(config);
    }


    /**
     * 音频数据送入引擎检测是否存在盗播
     *
     * @param data       音频数据
     * @param dataLen    音频数据长度
     * @param sampleRate 音频采样率
     */
    public static boolean processAudio(byte[] data, int dataLen, int sampleRate) {
        // The timestamp is taken when this method runs, not supplied by the caller, so a frame
        // passed in late is stamped late.
        return AntiPiracyManager.getInstance().processAudio(data, dataLen, sampleRate, System.currentTimeMillis());
    }

    /**
     * 释放资源
     */
    public static boolean release() {
        return AntiPiracyManager.getInstance().release();
    }


    /**
     * 反盗版配置项
     */
    public static class Config implements Serializable {
        /**
         * 平台直播间id
         */
        @NonNull
        public long mLiveId;

        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }

        public Config(long liveId) {
            this.mLiveId = liveId;
        }

        public long getLiveId() {
            return mLiveId;
        }

        /**
         * 配置项构建类
         */
        public static class Builder implements Serializable {
            /**
             * Stays 0 if setLiveId is never called, and build copies it as is.
             */
            public long mLiveId;

            static {
                Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
            }

            public Config build() {
                return new Config(mLiveId);
            }


            public Builder setLiveId(long liveId) {
                this.mLiveId = liveId;
                return this;
            }


        }
    }
}
