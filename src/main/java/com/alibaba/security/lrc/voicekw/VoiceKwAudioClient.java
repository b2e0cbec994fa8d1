/*
 * Abstract client type whose static create factory returns a VoiceKwAudioClientImpl built from the
 * given Context, so callers depend only on this base type.
 */
package com.alibaba.security.lrc.voicekw;

import android.content.Context;

import com.alibaba.security.client.smart.core.interfaces.BaseSmartAlgoClient;
import com.alibaba.security.lrc.voicekw.build.VoiceKwAudioClientImpl;
import com.alibaba.wireless.depdog.Dog;

public abstract class VoiceKwAudioClient extends BaseSmartAlgoClient {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public static VoiceKwAudioClient create(Context context) {
        return new VoiceKwAudioClientImpl(context);
    }
}
