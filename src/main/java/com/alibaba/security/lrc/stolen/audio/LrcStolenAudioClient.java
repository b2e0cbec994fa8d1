/*
 * Serves as the abstract entry point for stolen-audio detection, binding the smart algorithm
 * client base to the AudioNative plugin; callers get an instance only through create.
 */
package com.alibaba.security.lrc.stolen.audio;

import com.alibaba.security.client.smart.core.interfaces.BaseSmartAlgoClient;
import com.alibaba.security.lrc.stolen.audio.build.LrcStolenAudioClientImpl;
import com.alibaba.security.lrc.stolen.audio.jni.AudioNative;
import com.alibaba.wireless.depdog.Dog;

/**
 * 盗播Client，集成BaseSmartAlgoClient
 */
public abstract class LrcStolenAudioClient
        extends BaseSmartAlgoClient<AudioNative> {

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * Each call builds a new LrcStolenAudioClientImpl; no instance is cached.
     */
    public static LrcStolenAudioClient create() {
        return new LrcStolenAudioClientImpl();
    }

}
