/*
 * Bridges a TaoAudioLiveAsr speech engine to the plugin framework. init creates the engine,
 * registers this object as its callback, starts it and records the start time. predict pushes
 * audio chunks to the engine through reflection, and release stops it and drops the reference. The
 * engine's callbacks are forwarded to the IAsrInnerListener: recognition results are reshaped into
 * JSON with absolute times, while heartbeats and open events are passed on directly. init must run
 * before predict, because mTaoAudioLiveAsr is null until initAsr creates it.
 */
package com.alibaba.security.plugin.asr;

import android.content.Context;
import android.util.Pair;

import com.alibaba.security.client.smart.core.BasePluginNative;
import com.alibaba.security.common.log.Logging;
import com.alibaba.security.common.util.ExceptionUtils;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.security.plugin.asr.interfaces.IAsrInnerListener;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.audio.TaoAudioLiveAsr;
import com.taobao.android.audio.TaoAudioLiveAsrCallback;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AsrClientWrapper extends BasePluginNative<AsrInitModel, AsrPredictModel, String> implements TaoAudioLiveAsrCallback {

    public static final String TAG = "AsrClientWrapper";

    /**
     * Fixed scene id handed to TaoAudioLiveAsr.init on every init.
     */
    public static final int SCENE_ID = 30000;
    /**
     * Applied through setCallInterval only after init returns 0.
     */
    public static final int CALL_INTERVAL = 5;
    public final IAsrInnerListener mAsrListener;

    public TaoAudioLiveAsr mTaoAudioLiveAsr;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        Dog.watch(163, "com.taobao.android:taoaudio_android");
    }

    private static class AsrResult implements Serializable {
        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }

        public AsrResult() {
        }
    }

    /**
     * Wall-clock milliseconds when the engine was started; callback adds the engine's relative
     * start_time and end_time to it. If init never succeeded it stays 0, and the reported times
     * are then just the relative values.
     */
    public long mStartDetectTime;

    public AsrClientWrapper(Context context, String sdkVersion, long liveId, IAsrInnerListener asrListener) {
        super(context, sdkVersion, liveId);
        mAsrListener = asrListener;
    }

    @Override
    public void setParams(String s) {
    }

    /**
     * Creates the engine once and registers this wrapper as its callback. Later calls reuse it
     * until release sets the reference back to null.
     */
    private void initAsr() {
        if (mTaoAudioLiveAsr == null) {
            mTaoAudioLiveAsr = new TaoAudioLiveAsr();
            mTaoAudioLiveAsr.setOnAsrCallback(this);
        }
    }

    @Override
    public String predict(AsrPredictModel asrPredictModel) {
        // Looks up pushSpeechData by reflection on every call and passes the fixed values 16, 1
        // and 16000 after the length. Any failure, including a null engine before init, is printed
        // and swallowed. The method always returns null, so results arrive only through callback.
        try {
            Class<?> audioAsr = Class.forName("com.taobao.android.audio.TaoAudioLiveAsr");
            Method method = audioAsr.getMethod("pushSpeechData", new Class[]{byte[].class, int.class, int.class, int.class, int.class});
            method.invoke(mTaoAudioLiveAsr, asrPredictModel.data, asrPredictModel.dataLen, 16, 1, 16000);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    @Override
    public Object init(AsrInitModel model) {
        Logging.d(TAG, "init: " + model.modelPath);
        try {
            initAsr();
            // Gives the engine the app's files directory as its working path; a return value of 0
            // is treated as success.
            int code = mTaoAudioLiveAsr.init(SCENE_ID, model.modelPath, mContext.getFilesDir().getAbsolutePath());
            if (code == 0) {
                mTaoAudioLiveAsr.setCallInterval(CALL_INTERVAL);
                mTaoAudioLiveAsr.start();
                mStartDetectTime = System.currentTimeMillis();
            }
            // On success the returned pair carries code -1000 with an in-progress message rather
            // than 0, and the final outcome arrives later through open_callback and onInit.
            // Failures return -3 with either the engine code or the stack trace appended to the
            // message.
            if (code == 0) {
                return new Pair<>(-1000, "初始化中...");
            } else {
                return new Pair<>(-3, "初始化失败..." + code);
            }
        } catch (Throwable t) {
            return new Pair<>(-3, "初始化失败..." + ExceptionUtils.getStackTrace(t));
        }
    }

    @Override
    public boolean release() {
        // Errors from stop and release are ignored, the reference is cleared in finally, and the
        // method always returns true. This makes a repeat call, or a call before init, harmless.
        try {
            mTaoAudioLiveAsr.stop();
            mTaoAudioLiveAsr.release();
        } catch (Throwable t) {
        } finally {
            mTaoAudioLiveAsr = null;
        }
        return true;
    }

    @Override
    public void callback(String res, boolean state, int errCode) {
        Logging.d(TAG, "callback result: " + res + " finish: " + state + " retCode: " + errCode);

        try {
            // Malformed JSON is dropped silently and the listener is not called. Missing fields
            // fall back to optString and optLong defaults, an empty result and 0 offsets.
            JSONObject original = new JSONObject(res);

            String result = original.optString("result");
            // Turns the relative offset into an absolute time, e.g. a start time of 1,000,000 ms
            // plus start_time 250 gives 1,000,250.
            long startTime = mStartDetectTime + original.optLong("start_time");
            long endTime = mStartDetectTime + original.optLong("end_time");

            Map<String, Object> innerResult = new HashMap<>();
            innerResult.put("result", result);
            innerResult.put("startTime", startTime);
            innerResult.put("endTime", endTime);

            mAsrListener.onResult(JsonUtils.toJSONString(innerResult));
        } catch (JSONException ignored) {

        }
    }

    @Override
    public void heartbeat_callback(int i) {
        Logging.d(TAG, "heartbeat_callback: " + i);
        // Relays each engine heartbeat to the listener, which turns it into the client's heartbeat
        // callback.
        mAsrListener.onHeartBeat();
    }

    @Override
    public void open_callback(int i) {
        Logging.d(TAG, "open_callback: " + i);
        // Passes the engine's open code to onInit, where 0 marks the client as initialized.
        mAsrListener.onInit(i);
    }

    @Override
    public String libName() {
        return null;
    }
}
