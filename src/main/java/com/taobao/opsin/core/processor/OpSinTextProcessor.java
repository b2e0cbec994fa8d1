/*
 * Runs a downloadable on-device text model. The constructor starts a resource download for the
 * task named by the config's modelKey. A successful download triggers processPrepare, and a
 * successful prepare sets mInit. processInner then passes the input text to the executor and
 * blocks the caller until the asynchronous answer arrives or the timeout elapses, attaching the
 * answer map to the same OpSinIO as an OpSinResult. Each download and prepare outcome is logged
 * and sent as a tracking event carrying the task name, a Succ or Fail flag and the exception text.
 */
package com.taobao.opsin.core.processor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.ut.DataTrack;
import com.taobao.android.mnncv.MNNCVDownloadCompletion;
import com.taobao.android.mnncv.MNNCVExecutor;
import com.taobao.mrt.task.MRTRuntimeException;
import com.taobao.mrt.utils.LogUtil;
import com.taobao.opsin.core.IOpSinCallback;
import com.taobao.opsin.core.OpSinContext;
import com.taobao.opsin.core.OpSinEngine;
import com.taobao.opsin.core.config.OpSinConfig;
import com.taobao.opsin.core.config.OpSinResult;
import com.taobao.opsin.core.model.OpSinIO;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OpSinTextProcessor extends Processor {

    /**
     * Created only when modelKey is non-empty; otherwise it stays null and processPrepare returns
     * at once.
     */
    private MNNCVExecutor executor;

    private final static String TAG;
    private Context opsinContext;
    /**
     * The constructor replaces this default with the config's modelKey, which also names the task
     * in logs, in tracking events and in processorName on results.
     */
    private String taskName = "cbu_inquiry_abuse_detect";
    /**
     * Cleared at the start of each processInner call and set true only after a text input has gone
     * through the model; volatile so that threads reading isRunning see the latest write.
     */
    private volatile boolean mRunning;
    /**
     * Written only by the prepare callback; until it reports success, processInner skips the
     * model.
     */
    private boolean mInit;

    private OpSinConfig.Config mConfig;

    /**
     * Upper bound in milliseconds on how long processInner waits for the model's answer; the
     * constructor always overwrites the 500 default.
     */
    private long timeout = 500;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
        TAG = OpSinEngine.class.getSimpleName();
    }

    /**
     * Needs a non-null config. The download runs asynchronously, so the processor is not usable
     * when the constructor returns, and calls made before preparation finishes return "notInit".
     */
    public OpSinTextProcessor(OpSinContext context, final OpSinConfig.Config config, long timeout) {
        super(context);
        mConfig = config;
        opsinContext = context.getContext();
        this.timeout = timeout;
        taskName = mConfig.modelKey;
        if (!TextUtils.isEmpty(taskName)) {
            executor = new MNNCVExecutor(taskName);
            executor.downloadResource(new MNNCVDownloadCompletion() {
                @Override
                public void onCompletion(String s, MRTRuntimeException e) {
                    if (e == null) {
                        // Preparation starts only after the resources are on the device; if the
                        // download fails it never runs and mInit stays false.
                        processPrepare();
                        Map<String, String> agrs = new HashMap<>();
                        agrs.put("task_name", taskName);
                        agrs.put("Flag", "Succ");
                        agrs.put("ErrorException", "NULL");
                        DataTrack.getInstance().customEvent(TAG, "AlgoEnvDownload", "", "", agrs); //资源下载埋点
                        Log.d(TAG, "OpSin引擎-->" + taskName + "5.任务资源下载成功");
                    } else {
                        Map<String, String> agrs = new HashMap<>();
                        agrs.put("task_name", taskName);
                        agrs.put("Flag", "Fail");
                        agrs.put("ErrorException", e.toString());
                        DataTrack.getInstance().customEvent(TAG, "AlgoEnvDownload", "", "", agrs); //资源下载埋点
                        Log.d(TAG, "OpSin引擎-->" + taskName + "5. 任务资源下载失败:" + e.toString());
                    }
                }
            });
        }
    }

    @Override
    public void processPrepare() {
        // Covers an empty modelKey, for which the constructor created no executor.
        if (executor == null) {
            return;
        }
        executor.prepareWithCallback(new MNNCVExecutor.MNNCVJobCallBack() {
            @Override
            public void onResult(MRTRuntimeException e) {
                if (e != null) {
                    mInit = false;
                    Map<String, String> agrs = new HashMap<>();
                    agrs.put("task_name", taskName);
                    agrs.put("Flag", "Fail");
                    agrs.put("ErrorException", e.toString());
                    DataTrack.getInstance().customEvent(TAG, "AlgoEnvLoad", "", "", agrs);
                    Log.d(TAG, "OpSin引擎-->" + taskName + "6. 任务启动失败" + e.toString());
                } else {
                    mInit = true;
                    Map<String, String> agrs = new HashMap<>();
                    agrs.put("task_name", taskName);
                    agrs.put("Flag", "Succ");
                    agrs.put("ErrorException", "NULL");
                    DataTrack.getInstance().customEvent(TAG, "AlgoEnvLoad", "", "", agrs);
                    Log.d(TAG, "OpSin引擎-->" + taskName + "6. 任务启动成功");
                }
            }
        });
    }

    @Override
    protected OpSinIO processInner(OpSinIO opSinIO) {
        // Reset first so that any call which does not reach the end of text processing leaves
        // isRunning false.
        mRunning = false;
        // The model runs only for non-null input, after a successful prepare, and when dataType is
        // "text". Any other input skips to the message handling below unchanged.
        if (opSinIO != null && mInit && "text".equals(mConfig.dataType)) {
            Log.d(TAG, "7.OpSin引擎-->开启处理");
            if (opSinIO.textData != null) {
                Log.d(TAG, "OpSin引擎-->" + taskName + "处理文本数据");
                System.currentTimeMillis();
                Map<String, Object> params = new HashMap<String, Object>();
                if (opSinIO.textData != null && !TextUtils.isEmpty(opSinIO.textData.text)) {
                    String text = opSinIO.textData.text;
                    Log.d(TAG, "8. OpSin引擎-->输入：" + text);

                    params.put("text", text);
                    OpSinResult opSinResult = new OpSinResult();
                    // A one-element array lets the anonymous callback hand its result map back to
                    // this method.
                    final Object[] ret = new Object[]{null};

                    // the executor answers asynchronously; wait for it at most `timeout` ms
                    final CountDownLatch countDownLatch = new CountDownLatch(1);
                    executor.process(params, new MNNCVExecutor.MNNCVProcessCallBack() {
                        @Override
                        public void onResult(MRTRuntimeException e, Map<String, Object> resultMap) {
                            if (e != null) {
                                LogUtil.w("MNNCVExecutor", "[onCompletion] e:" + e.errorCode);
                            }
                            ret[0] = resultMap;
                            // Counted down whether or not e is set, so an error releases the
                            // waiting thread instead of letting it run into the timeout.
                            countDownLatch.countDown();
                        }
                    });
                    try {
                        // The boolean returned by await is ignored. After a timeout, ret[0] is
                        // still null unless the callback has already written it, and the code
                        // below treats null as no result. For example, a 500 ms timeout with an
                        // 800 ms model gives a null result.
                        countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        if (opSinIO == null) {
                            opSinIO = new OpSinIO();
                            opSinIO.msg = "timeOut";
                        }
                    }

                    Object result = ret[0];
                    // Any value that is not a Map, including null after a timeout, leaves result
                    // null, but the OpSinIO is still tagged OPSIN_TEXT and given this OpSinResult.
                    if (result != null && result instanceof Map) {
                        Map resultMap = (Map) result;
                        opSinResult.result = resultMap;
                    } else {
                        LogUtil.w("MNNCVExecutor", "result is not a map");
                        opSinResult.result = null;
                    }

                    opSinResult.processorName = taskName;

                    opSinIO.type = IOpSinCallback.Type.OPSIN_TEXT;

                    opSinIO.opSinResult = opSinResult;
                    Log.d(TAG, "9. OpSin引擎-->处理完成");
                    mRunning = true;
                }
            }
        }

        // Null input skips the model and gets a fresh OpSinIO to carry the message.
        if (opSinIO == null) {
            opSinIO = new OpSinIO();
            opSinIO.msg = "inputNone"; //输入为空
        }
        // msg is set here from mInit alone, so it replaces any earlier value, including
        // "inputNone", with "" or "notInit".
        if (isInit()) {
            opSinIO.msg = ""; //初始化成功
        } else {
            opSinIO.msg = "notInit"; //未初始化
        }
        return opSinIO;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    public boolean isInit() {
        return mInit;
    }

    @Override
    public void destroy() {
        super.destroy();
        try {
            // Runs after the base class clean-up; any exception thrown here is printed and not
            // rethrown.
            executor.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
