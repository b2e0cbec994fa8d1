/*
 * Runs a downloadable text model over the text carried by incoming MediaIO objects and attaches
 * its output as an OpSinResult. The constructor starts both resource download and model
 * preparation for one fixed task name and reports each outcome as a tracking event. processInner
 * stays a pass-through until the prepare callback reports success, then runs the model on one text
 * item out of every frameRate items. isRunning tells callers whether the most recent call actually
 * ran the model.
 */
package com.taobao.mira.core.processor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.ut.DataTrack;
import com.taobao.android.mnncv.MNNCVDownloadCompletion;
import com.taobao.android.mnncv.MNNCVExecutor;
import com.taobao.mira.core.IMiraCallback;
import com.taobao.mira.core.algorithm.opsin.OpSinConfig;
import com.taobao.mira.core.algorithm.opsin.OpSinResult;
import com.taobao.mira.core.context.MiraContext;
import com.taobao.mira.core.model.MediaIO;
import com.taobao.mrt.task.MRTRuntimeException;

import java.util.HashMap;
import java.util.Map;

public class OpSinTextProcessor extends Processor {
    private static final String TAG;
    /**
     * Counts text items since the last model run; it is reset to 0 after each run, so it stays
     * below frameRate.
     */
    private long mIndex = 0;
    private OpSinConfig mOpSinConfig;
    /**
     * Written only from the prepare callback; while false, processInner returns its input
     * untouched.
     */
    private boolean mInit;
    /**
     * Volatile because it may be read by isRunning on a different thread from the one running
     * processInner.
     */
    private volatile boolean mRunning;
    private String taskName = "cbu_inquiry_abuse_detect";
    private Context miraContext;
    private MNNCVExecutor executor;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
        TAG = OpSinTextProcessor.class.getSimpleName();
    }

    public OpSinTextProcessor(MiraContext miraContext, OpSinConfig config) {
        super(miraContext);
        mOpSinConfig = config;
        this.miraContext = miraContext.getContext();
        // The download and prepare outcomes only produce tracking events and logs; only the
        // prepare result changes state, through mInit.
        if (!TextUtils.isEmpty(taskName)) {
            executor = new MNNCVExecutor(taskName);
            executor.downloadResource(new MNNCVDownloadCompletion() {
                @Override
                public void onCompletion(String s, MRTRuntimeException exception) {
                    if (exception == null) {
                        // Tracks the download outcome under "AlgoEnvDownload", with "Succ" or
                        // "Fail" and the exception text, or "NULL" when there is none.
                        HashMap<String, String> monitorMap = new HashMap();
                        monitorMap.put("task_name", taskName);
                        monitorMap.put("Flag", "Succ");
                        monitorMap.put("ErrorException", "NULL");
                        DataTrack.getInstance().customEvent(TAG, "AlgoEnvDownload", "", "", monitorMap);
                        Log.d(TAG, "OpSin引擎-->" + taskName + "任务资源下载成功");
                    } else {
                        HashMap<String, String> monitorMap = new HashMap();
                        monitorMap.put("task_name", taskName);
                        monitorMap.put("Flag", "Fail");
                        monitorMap.put("ErrorException", exception.toString());
                        DataTrack.getInstance().customEvent(TAG, "AlgoEnvDownload", "", "", monitorMap);
                        Log.d(TAG, "OpSin引擎-->" + taskName + "任务资源下载失败");
                    }
                }
            });
            executor.prepareWithCallback(new MNNCVExecutor.MNNCVJobCallBack() {
                @Override
                public void onResult(MRTRuntimeException exception) {
                    if (exception != null) {
                        // A failed prepare sets mInit to false, which turns processInner into a
                        // pass-through.
                        mInit = false;
                        HashMap<String, String> monitorMap = new HashMap();
                        monitorMap.put("task_name", taskName);
                        monitorMap.put("Flag", "Fail");
                        monitorMap.put("ErrorException", exception.toString());
                        // Same event layout as the download report, under "AlgoEnvLoad", so the
                        // two stages can be told apart.
                        DataTrack.getInstance().customEvent(TAG, "AlgoEnvLoad", "", "", monitorMap);
                        Log.d(TAG, "OpSin引擎-->" + taskName + "任务启动失败");
                    } else {
                        mInit = true;
                        HashMap<String, String> monitorMap = new HashMap();
                        monitorMap.put("task_name", taskName);
                        monitorMap.put("Flag", "Succ");
                        monitorMap.put("ErrorException", "NULL");
                        DataTrack.getInstance().customEvent(TAG, "AlgoEnvLoad", "", "", monitorMap);
                        Log.d(TAG, "OpSin引擎-->" + taskName + "任务启动成功");
                    }
                }
            });
        }
    }

    @Override
    protected MediaIO processInner(MediaIO mediaIO) {
        // Cleared first so that any early return or skipped item leaves isRunning false for this
        // call.
        mRunning = false;
        if (mediaIO == null || !mInit) {
            return mediaIO;
        }
        Log.d(TAG, "OpSin引擎-->开启处理");
        if (mediaIO.textData != null) {
            Log.d(TAG, "OpSin引擎-->" + taskName + "处理文本数据");
            mIndex++;
            // Only every frameRate-th text item is run: with frameRate 3, calls 1 and 2 only
            // advance mIndex, and call 3 runs the model and resets it. With frameRate 0 or less,
            // nothing ever runs.
            int frameRate = Integer.parseInt(mOpSinConfig.frameRate);
            if (frameRate > 0 && mIndex % frameRate == 0) {
                mIndex = 0;
                long startTime = System.currentTimeMillis();
                Map<String, Object> mTaskInput = new HashMap<String, Object>();
                // The model reads its input from the "text" key of this map.
                mTaskInput.put("text", mediaIO.textData);
                OpSinResult opSinResult = new OpSinResult();
                opSinResult.result = executor.process(mTaskInput);
                opSinResult.taskName = taskName;
                // Marks the MediaIO as carrying an OpSin text result so the caller can route it by
                // type.
                mediaIO.type = IMiraCallback.Type.OPSIN_TEXT;
                mediaIO.opSinResult = opSinResult;
                // Only the "isSucc" entry of the model output is logged; the whole map stays on
                // mediaIO.opSinResult.
                for (Map.Entry<String, Object> entry : opSinResult.result.entrySet()) {
                    if ("isSucc".equals(entry.getKey())) {
                        Log.d(TAG, "OpSin引擎-->" + taskName + " result:" + "Key = " + entry.getKey() + ", Value = " + entry.getValue().toString());
                    }
                }
                // Set only after a model run, so isRunning becomes true only for calls that
                // reached inference.
                mRunning = true;
            }
        }

        return mediaIO;
    }


    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Any exception from releasing the executor is printed and swallowed, so the base destroy
        // has already run and the caller never sees it.
        try {
            executor.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
