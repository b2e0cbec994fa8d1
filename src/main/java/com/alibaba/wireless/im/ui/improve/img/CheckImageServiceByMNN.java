/*
 * Runs two independent checks on one local image and merges them into a single result map: an
 * on-device model task that adds a nested "model_key" entry, and a QR code decode on a pool thread
 * that adds "qrcode_url" and "qrcode_cost". init must run before process, because process uses the
 * task that init builds. Both checks read the same downscaled bitmap and share a map and a
 * counter. The check that finishes second hands the merged map to the caller and recycles the
 * bitmap. destroy releases the task.
 */
package com.alibaba.wireless.im.ui.improve.img;

import android.graphics.Bitmap;
import android.taobao.windvane.util.ImageTool;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.im.ui.improve.ImproveChatService;
import com.alibaba.wireless.util.ToastUtil;
import com.alipay.mobile.mascanengine.MaPictureEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.impl.MaPictureEngineServiceImpl;
import com.taobao.opsin.core.IOpSinCallback;
import com.taobao.opsin.core.OpSinEngine;
import com.taobao.opsin.core.config.OpSinResult;
import com.taobao.opsin.core.model.ImageData;
import com.taobao.opsin.core.model.OpSinIO;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class CheckImageServiceByMNN implements ImproveChatService {
    private static final String TAG = "CheckImageServiceByMNN";
    private static final String TASK_NAME = "cbu_inquiry_fraud_detect";
    /**
     * Built by init and shared by every later process call; it stays null until init runs.
     */
    private OpSinEngine.OpSinTask mTask;
    /**
     * Created with the instance, so QR decoding needs no init step.
     */
    private MaPictureEngineService maEngineService = new MaPictureEngineServiceImpl();

    @Override
    public void init() {
        OpSinEngine opSinEngine = OpSinEngine.getInstance();
        mTask = opSinEngine.createTask(TASK_NAME, true)
                .addProcessor(TASK_NAME)
                .setTimeOut(3000)
                .start();
    }

    @Override
    public void process(String localImageUrl, Callback callback) {
        // Each of the two completions increments this counter, and only the one that brings it to
        // 2 reports. If the model answers first it gets 1, and the QR decode then gets 2 and
        // delivers the map.
        final AtomicInteger finishCount = new AtomicInteger(0);
        // Synchronized because the model callback and the QR worker may write to it from different
        // threads. The "type" entry is always present in what is delivered.
        final Map<String, Object> resultData = Collections.synchronizedMap(new HashMap<String, Object>());
        resultData.put("type", 1);
        ImageData imageData = new ImageData();
        // 统一把图片压缩到500px
        final Bitmap bitmap = ImageTool.readZoomImage(localImageUrl, 500);
        // If the image cannot be read, neither check starts and the caller gets onFailed.
        if (bitmap == null) {
            Log.e(TAG, "read image failed: " + localImageUrl);
            callback.onFailed();
            return;
        }
        Log.d(TAG, "height after zoom = " + bitmap.getHeight());
        Log.d(TAG, "width after zoom = " + bitmap.getWidth());
        imageData.bitmap = bitmap;
        // No QR link is passed to the model; the QR result comes only from processMa.
        imageData.qrCodeUrl = "";
        final long start = System.currentTimeMillis();
        IOpSinCallback opSinCallback;
        mTask.executeTask(imageData, opSinCallback = new IOpSinCallback() {
            @Override
            public void onResult(OpSinIO opSinIO) {
                long cost = System.currentTimeMillis() - start;
                // The elapsed time is recorded even when the model returns no result.
                resultData.put("mnn_cost_time", cost);
                OpSinResult taskResult = opSinIO.opSinResult;
                if (taskResult != null) {
                    // Output is kept only from the processor this task added. Any other outcome
                    // still counts as a completion below, so the caller is answered without
                    // "model_key".
                    if (TASK_NAME.equals(taskResult.processorName)) {
                        Log.d(TAG, "mnn cost time = " + (System.currentTimeMillis() - start));
                        Log.d(TAG, JSON.toJSONString(taskResult.result));
                        if (taskResult.result != null) {
                            // The engine's id for this task is stored inside the model output
                            // under "model_v".
                            taskResult.result.put("model_v", OpSinEngine.getInstance().getCid(TASK_NAME));
                            Map<String, Map<String, Object>> modelKeyMap = new HashMap<>();
                            modelKeyMap.put(taskResult.processorName, taskResult.result);
                            resultData.put("model_key", modelKeyMap);
                        }
                    }
                } else {
                    if (Global.isDebug()) {
                        ToastUtil.showToast("跑图片模型失败");
                    }
                    Log.e(TAG, TASK_NAME + " run failed");
                }
                int v = finishCount.incrementAndGet();
                Log.d(TAG, "localImageUrl = " + localImageUrl);
                Log.d(TAG, "executeTask callback count = " + v + " addr = " + System.identityHashCode(finishCount));
                if (v == 2) {
                    callback.onSuccess(resultData);
                    // The bitmap is recycled only after both checks have reported, so neither one
                    // reads a recycled bitmap.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }
        });
        // Runs alongside the model task on the same bitmap. Its result is merged in by putAll, so
        // its keys overwrite any matching keys already present.
        processMa(bitmap, new Callback() {
            @Override
            public void onSuccess(Map<String, Object> value) {
                resultData.putAll(value);
                int v = finishCount.incrementAndGet();
                Log.d(TAG, "localImageUrl = " + localImageUrl);
                Log.d(TAG, "processMa callback count = " + v + " addr = " + System.identityHashCode(finishCount));
                if (v == 2) {
                    callback.onSuccess(resultData);
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }

            @Override
            public void onFailed() {
                Log.e(TAG, " decode qrcode failed for image: " + localImageUrl);
            }
        });
    }

    /**
     * Decodes on AliThreadPool and always answers through onSuccess. When no code is found,
     * "qrcode_url" is the empty string, not null.
     */
    private void processMa(final Bitmap bitmap, final Callback callback) {
        AliThreadPool.instance().runTaskNow(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                MaScanResult result = maEngineService.process(bitmap);
                String text = "";
                if (result != null) {
                    text = result.text;
                }
                long cost = System.currentTimeMillis() - start;
                Log.d(TAG, "decode qrcode cost = " + cost + "ms");
                Log.d(TAG, "decode qrcode result = " + text);
                Map<String, Object> arg = new HashMap<>();
                arg.put("qrcode_url", text);
                arg.put("qrcode_cost", cost);
                callback.onSuccess(arg);
            }
        });
    }

    @Override
    public void destroy() {
        if (mTask != null) {
            mTask.destroy();
        }
    }

    @Override
    public boolean isEnvAvailable() {
        // Always reports the environment as available, unlike the empty variant.
        return true;
    }

    @Override
    public String improve(String text, String range) {
        // Text rewriting does not apply to image checks.
        return null;
    }
}
