/*
 * Abstract entry point for the multi-run audio algorithm plugin. It binds the base smart-algorithm
 * client to MultiRunAudioNative, and create() supplies the concrete MultiRunAudioClientImpl.
 * ConfigKey holds the configuration key names for this client.
 */
package com.alibaba.security.lrc.multrun.plugin;

import com.alibaba.security.client.smart.core.constants.BaseConfigKey;
import com.alibaba.security.client.smart.core.interfaces.BaseSmartAlgoClient;
import com.alibaba.security.lrc.multrun.plugin.jni.MultiRunAudioNative;
import com.alibaba.security.multrun.plugin.build.MultiRunAudioClientImpl;
import com.alibaba.wireless.depdog.Dog;

/**
 * Client of Lrc MutlRunAudio plugin
 *
 */
public abstract class LrcMultiRunAudioClient extends BaseSmartAlgoClient<MultiRunAudioNative> {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 创建Lrc MultiRunAudio 实例对象
     */
    public static LrcMultiRunAudioClient create() {
        // Each call builds a new instance; nothing is cached or shared here.
        return new MultiRunAudioClientImpl();
    }

    /**
     * DETECT_CACHE_SIZE is the only key this class defines; its value is the string used to look
     * up the detection result cache size.
     */
    public static final class ConfigKey implements BaseConfigKey {

        /**
         * 检测结果缓存大小
         */
        public static final String DETECT_CACHE_SIZE = "key_detect_cache_size";

        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }

    }
}
