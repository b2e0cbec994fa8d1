/*
 * Samples audio and video inputs into an MNNCV model and attaches its output to the MediaIO. The
 * constructor starts the executor's preparation, whose callback sets mInit; processInner counts
 * inputs and runs the model on each frameRate-th one. mRunning reports whether the latest call ran
 * the model.
 */
package com.taobao.mira.core.processor;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.mnncv.MNNCVExecutor;
import com.taobao.mira.core.IMiraCallback;
import com.taobao.mira.core.algorithm.opsin.OpSinConfig;
import com.taobao.mira.core.algorithm.opsin.OpSinResult;
import com.taobao.mira.core.context.MiraContext;
import com.taobao.mira.core.model.MediaIO;
import com.taobao.mrt.task.MRTRuntimeException;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the configured OpSin model (config.modelKey) on every frameRate-th audio or video input.
 * Inputs pass through unchanged until the executor reports it is prepared.
 */
public class OpSinProcessor extends Processor {
    private static final String TAG = "OpSinProcessor";
    /**
     * Inputs with audio or video counted since the model last ran.
     */
    private long mIndex = 0;
    private OpSinConfig mOpSinConfig;
    /**
     * Set by the prepare callback and read by processInner, so it is volatile.
     */
    private volatile boolean mInit;
    private volatile boolean mRunning;
    private MNNCVExecutor executor;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public OpSinProcessor(MiraContext miraContext, OpSinConfig config) {
        super(miraContext);
        mOpSinConfig = config;
        // With no config or model key no executor exists and mInit stays false, so every input
        // passes through.
        if (config != null && !TextUtils.isEmpty(config.modelKey)) {
            executor = new MNNCVExecutor(config.modelKey);
            executor.prepareWithCallback(new MNNCVExecutor.MNNCVJobCallBack() {
                @Override
                public void onResult(MRTRuntimeException exception) {
                    mInit = exception == null;
                    Log.d(TAG, "OpSin引擎-->" + mOpSinConfig.modelKey + (mInit ? "任务启动成功" : "任务启动失败"));
                }
            });
        }
    }

    @Override
    protected MediaIO processInner(MediaIO mediaIO) {
        mRunning = false;
        if (!mInit || (mediaIO.audioData == null && mediaIO.videoData == null)) {
            return mediaIO;
        }
        mIndex++;
        // A value that is not an integer throws NumberFormatException here; zero or less means the
        // model never runs. With "3", the 3rd, 6th and 9th inputs run it, because mIndex restarts
        // from 0 after each run.
        int frameRate = Integer.parseInt(mOpSinConfig.frameRate);
        if (frameRate > 0 && mIndex % frameRate == 0) {
            mIndex = 0;
            Map<String, Object> input = new HashMap<String, Object>();
            if (mediaIO.videoData != null) {
                input.put("video", mediaIO.videoData);
            }
            if (mediaIO.audioData != null) {
                input.put("audio", mediaIO.audioData);
            }
            OpSinResult opSinResult = new OpSinResult();
            // Either or both of "video" and "audio" are in the map, depending on what this input
            // carries.
            opSinResult.result = executor.process(input);
            opSinResult.taskName = mOpSinConfig.modelKey;
            mediaIO.type = IMiraCallback.Type.OPSIN;
            mediaIO.opSinResult = opSinResult;
            // True only on calls that ran the model; every call starts by clearing it.
            mRunning = true;
        }
        return mediaIO;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the executor if one was made.
        super.destroy();
        if (executor != null) {
            executor.destroy();
        }
    }
}
