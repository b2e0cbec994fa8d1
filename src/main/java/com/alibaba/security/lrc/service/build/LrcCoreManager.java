package com.alibaba.security.lrc.service.build;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.security.client.smart.core.algo.ClientAlgoResult;
import com.alibaba.security.client.smart.core.interfaces.BaseSmartAlgoClient;
import com.alibaba.security.common.log.Logging;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.security.lrc.audio.LrcHangUpAudioClient;
import com.alibaba.security.lrc.image.LrcHangUpImageClient;
import com.alibaba.security.lrc.image.build.LrcHangUpImageClientImpl;
import com.alibaba.security.lrc.service.LrcContentService;
import com.alibaba.security.lrc.service.LrcContext;
import com.alibaba.security.lrc.vm.FVmClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The content check of one live room: its audio and image checks (and the face check, set up on
 * first use), fed by LrcContentService. Results are the checks' result texts; null when a check
 * found nothing or is not set up.
 */
public class LrcCoreManager {

    private static final String TAG = "LrcCoreManager";

    private static final LrcCoreManager sInstance = new LrcCoreManager();

    private final List<BaseSmartAlgoClient> mClients = new ArrayList<>();
    private LrcContentService.Config mConfig;
    private LrcHangUpAudioClient mAudioClient;
    private LrcHangUpImageClient mImageClient;
    private FVmClient mFaceClient;

    public static LrcCoreManager getInstance() {
        return sInstance;
    }

    /**
     * Sets up the audio and image checks for the configured live room: 0 when at least one is set
     * up, -1 before LrcContext.init or without a config, -2 when none could be set up.
     */
    public synchronized int init(LrcContentService.Config config) {
        Context context = LrcContextManager.getInstance().getContext();
        if (context == null || config == null) {
            Logging.e(TAG, "init without context or config");
            return -1;
        }
        release();
        mConfig = config;
        Bundle args = new Bundle();
        args.putLong(LrcHangUpAudioClient.ConfigKey.DETECT_CACHE_SIZE, config.getAudioDetectNumbers());
        args.putString(LrcHangUpImageClientImpl.KEY_IMAGE_MODEL_PATH, config.getImageAlgoModelPath());
        mAudioClient = LrcHangUpAudioClient.create();
        mImageClient = LrcHangUpImageClient.create();
        boolean anyReady = false;
        for (BaseSmartAlgoClient client : new BaseSmartAlgoClient[]{mAudioClient, mImageClient}) {
            mClients.add(client);
            if (client.init(context, LrcContext.version(), config.getLiveId(), args).code == 0) {
                anyReady = true;
            }
        }
        return anyReady ? 0 : -2;
    }

    public String detectWithAudio(byte[] data, int dataLen, long timeStamp) {
        return resultOf(mAudioClient, data, dataLen, timeStamp);
    }

    public String detectWithImage(byte[] data, int width, int height, int format, long timeStamp) {
        return resultOf(mImageClient, data, width, height, format, timeStamp);
    }

    /**
     * Runs the face check; it is set up on the first call, from args (its ConfigKey keys). The
     * face check takes a rotation angle where the image check takes the format; the frame is
     * checked as it is given (angle 0).
     */
    public String detectFace(byte[] data, int width, int height, int format, long timeStamp, Map<String, Object> args) {
        synchronized (this) {
            if (mFaceClient == null && mConfig != null) {
                mFaceClient = FVmClient.create();
                mClients.add(mFaceClient);
                mFaceClient.init(LrcContextManager.getInstance().getContext(), LrcContext.version(), mConfig.getLiveId(), toBundle(args));
            }
        }
        return resultOf(mFaceClient, data, width, height, 0, timeStamp);
    }

    /**
     * Text content has no check in this SDK; the call is logged.
     */
    public void detect(String bizCode, String textContext) {
        Logging.w(TAG, "no text check for " + bizCode);
    }

    /**
     * Switches the check whose code is switchCode on or off.
     */
    public synchronized void switchWithCode(String switchCode, boolean enable) {
        for (BaseSmartAlgoClient client : mClients) {
            if (client.algoCode().equals(switchCode)) {
                client.setEnable(enable);
            }
        }
    }

    /**
     * Hands the parameters, as JSON, to the check whose code is algoCode.
     */
    public synchronized void setAlgoParams(String algoCode, Map<String, Object> params) {
        for (BaseSmartAlgoClient client : mClients) {
            if (client.algoCode().equals(algoCode)) {
                client.setParams(JsonUtils.toJSONString(params));
            }
        }
    }

    /**
     * The extras of the configured live room plus its id, sent with every upload.
     */
    public synchronized Map<String, String> getCommonExtras() {
        if (mConfig == null) {
            return null;
        }
        Map<String, String> extras = new HashMap<>();
        if (mConfig.getExtras() != null) {
            extras.putAll(mConfig.getExtras());
        }
        extras.put("liveId", String.valueOf(mConfig.getLiveId()));
        return extras;
    }

    public synchronized void release() {
        for (BaseSmartAlgoClient client : mClients) {
            client.release();
        }
        mClients.clear();
        mAudioClient = null;
        mImageClient = null;
        mFaceClient = null;
        mConfig = null;
    }

    private static String resultOf(BaseSmartAlgoClient client, Object... data) {
        if (client == null) {
            return null;
        }
        ClientAlgoResult result = client.detect(data);
        return result == null ? null : result.result;
    }

    private static Bundle toBundle(Map<String, Object> args) {
        Bundle bundle = new Bundle();
        if (args == null) {
            return bundle;
        }
        for (Map.Entry<String, Object> entry : args.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Number) {
                bundle.putFloat(entry.getKey(), ((Number) value).floatValue());
            } else if (value instanceof float[]) {
                bundle.putFloatArray(entry.getKey(), (float[]) value);
            } else if (value != null) {
                bundle.putString(entry.getKey(), String.valueOf(value));
            }
        }
        return bundle;
    }
}
