/*
 * Public entry point for the audio detection client: create() hands back the concrete
 * implementation, typed against AudioNative, and the nested ConfigKey holds the configuration key
 * names that callers pass in.
 */
package com.alibaba.security.lrc.audio;

import com.alibaba.security.client.smart.core.constants.BaseConfigKey;
import com.alibaba.security.client.smart.core.interfaces.BaseSmartAlgoClient;
import com.alibaba.security.lrc.audio.build.LrcHangUpAudioClientImpl;
import com.alibaba.security.lrc.audio.jni.AudioNative;
import com.alibaba.wireless.depdog.Dog;

/**
 *  音频对外实例
 */
public abstract class LrcHangUpAudioClient
    extends BaseSmartAlgoClient<AudioNative> {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 创建智能算法实例
     */
    public static LrcHangUpAudioClient create() {
        // Each call constructs a new LrcHangUpAudioClientImpl; no instance is cached here.
        return new LrcHangUpAudioClientImpl();
    }

    /**
     * LrcHangUpClient配置参数
     */
    public final static class ConfigKey implements BaseConfigKey {

        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }

        /**
         * 检测缓存区大小
         */
        public static final String DETECT_CACHE_SIZE = "key_detect_cache_size";

    }
}
