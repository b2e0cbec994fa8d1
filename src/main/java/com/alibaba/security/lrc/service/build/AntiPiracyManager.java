package com.alibaba.security.lrc.service.build;

import android.content.Context;

import com.alibaba.security.client.smart.core.algo.ClientAlgoResult;
import com.alibaba.security.common.log.Logging;
import com.alibaba.security.lrc.service.LrcAntiPiracyService;
import com.alibaba.security.lrc.service.LrcContext;
import com.alibaba.security.lrc.stolen.audio.LrcStolenAudioClient;

/**
 * The anti-piracy check of one live room, fed by LrcAntiPiracyService.
 */
public class AntiPiracyManager {

    private static final String TAG = "AntiPiracyManager";

    private static final AntiPiracyManager sInstance = new AntiPiracyManager();

    private LrcStolenAudioClient mClient;

    public static AntiPiracyManager getInstance() {
        return sInstance;
    }

    /**
     * 0 when the check is set up; -1 before LrcContext.init or without a config, else the check's
     * own set-up code.
     */
    public synchronized int init(LrcAntiPiracyService.Config config) {
        Context context = LrcContextManager.getInstance().getContext();
        if (context == null || config == null) {
            Logging.e(TAG, "init without context or config");
            return -1;
        }
        release();
        mClient = LrcStolenAudioClient.create();
        return mClient.init(context, LrcContext.version(), config.getLiveId(), null).code;
    }

    /**
     * True when the check finds the audio taken from another stream.
     */
    public synchronized boolean processAudio(byte[] data, int dataLen, int sampleRate, long timeStamp) {
        if (mClient == null) {
            return false;
        }
        ClientAlgoResult result = mClient.detect(data, dataLen, sampleRate, timeStamp);
        return result != null && "true".equals(result.result);
    }

    public synchronized boolean release() {
        if (mClient == null) {
            return false;
        }
        mClient.release();
        mClient = null;
        return true;
    }
}
