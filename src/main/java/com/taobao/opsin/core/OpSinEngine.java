/*
 * A process-wide singleton that starts the on-device model runtime, fetches the cloud list of
 * model configs and hands out named tasks. init must run first: it stores the context, replaces
 * the Config, requests the config list asynchronously and starts the monitor loop. An OpSinTask
 * takes a snapshot of the OpSinConfig when it is constructed. addProcessor then picks entries by
 * modelKey, and start wraps them as OpSinTextProcessor stages of a Task. executeTask passes text
 * through onTextAvailable into Task.process and returns the pipeline result to the caller's
 * IOpSinCallback. destroy tears down every registered task and the monitor.
 */
package com.taobao.opsin.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.support.mtop.POJOResponse;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.taobao.android.mnncv.MNNCV;
import com.taobao.application.common.ApmManager;
import com.taobao.dai.adapter.MRTTaobaoAdapter;
import com.taobao.mrt.MRTServiceManager;
import com.taobao.mrt.service.MRTDeviceLevelService;
import com.taobao.opsin.core.api.OpSinBusiness;
import com.taobao.opsin.core.callback.IAudioDataAvailable;
import com.taobao.opsin.core.callback.ITextDataAvailable;
import com.taobao.opsin.core.callback.IVideoDataAvailable;
import com.taobao.opsin.core.config.Config;
import com.taobao.opsin.core.config.OpSinConfig;
import com.taobao.opsin.core.model.AudioData;
import com.taobao.opsin.core.model.IRawData;
import com.taobao.opsin.core.model.OpSinIO;
import com.taobao.opsin.core.model.TextData;
import com.taobao.opsin.core.model.VideoData;
import com.taobao.opsin.core.processor.OpSinTextProcessor;
import com.tmall.android.dai.DAI;
import com.tmall.android.dai.adapter.DAIUserAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * OpSinEngine 单例+多Task
 */
public class OpSinEngine implements IAudioDataAvailable, ITextDataAvailable, IVideoDataAvailable {
    private static final String TAG;

    private Config mConfig;
    private Context context;
    /**
     * Keyed by task name. createTask with a name already in use replaces the entry without
     * destroying the older task.
     */
    private HashMap<String, OpSinTask> tasks = new HashMap<>();

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
        TAG = OpSinEngine.class.getSimpleName();
    }

    //单例
    private OpSinEngine() {
    }

    /**
     * flag becomes Task's useWorkerThread: true runs the pipeline on the task's own thread, and
     * false runs it on the calling thread. The context comes from init and is null if init has not
     * run yet.
     */
    public OpSinTask createTask(String taskName, boolean flag) {
        OpSinContext opSinContext = new OpSinContext(context);
        OpSinTask opSinTask = new OpSinTask(opSinContext, flag);
        tasks.put(taskName, opSinTask);
        return opSinTask;
    }

    public static OpSinEngine getInstance() {
        return OpSinEngineHolder.instance;
    }

    /**
     * Holder idiom: the engine is built when getInstance first touches this class, and the JVM's
     * class initialization makes that creation happen once.
     */
    private static class OpSinEngineHolder {
        private static OpSinEngine instance;

        static {
            Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
            instance = new OpSinEngine();
        }
    }

    public void updateConfig(Config config) {
        mConfig = config;
    }

    public Config getConfig() {
        return mConfig;
    }

    /**
     * Tasks are destroyed but stay in the map, so a later destroy call reaches them again.
     */
    public void destroy() {
        for (Map.Entry<String, OpSinTask> entry : tasks.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().destroy();
            }
        }
        com.taobao.mira.MonitorManager.getInstance().destroy();
    }

    /**
     * Each call replaces the Config. Because the config request is asynchronous, a task created
     * right after init may take its snapshot before the server list has been stored.
     */
    public void init(Context context, String key) {
        this.context = context;
        this.mConfig = new Config();

        OpSinBusiness.getConfig(new NetDataListener() {
            public void onProgress(String s, int i, int i2) {
            }

            public void onDataArrive(NetResult netResult) {
                // Only a response that succeeds at both the transport and the API level is used.
                // Its "result" string is parsed as a JSON array of OpSinConfig.Config, and a
                // missing or empty value leaves the Config untouched.
                if (netResult.isSuccess() && netResult.isApiSuccess()) {
                    Log.d(TAG, "OpSin引擎-->2.云端配置获取成功");
                    Object data = netResult.data;
                    if (data instanceof POJOResponse) {
                        JSONObject jsonObject = ((POJOResponse) netResult.getData()).getData();
                        if (jsonObject != null && !jsonObject.isEmpty() && jsonObject.containsKey("result")) {
                            String op = jsonObject.getString("result");
                            if (!TextUtils.isEmpty(op)) {
                                List<OpSinConfig.Config> list = JSONObject.parseArray(op, OpSinConfig.Config.class);
                                OpSinConfig opSinConfig = new OpSinConfig();
                                opSinConfig.result = list;
                                OpSinEngine.this.mConfig.setOpSinConfig(opSinConfig);
                            }
                        }
                    }
                }
            }
        });

        //提供给MNN使用的设备等级
        MRTServiceManager.getInstance().setDeviceLevelService(new MRTDeviceLevelService() {
            @Override
            public String getDeviceLevel() {
                // Maps the stored level: 0 becomes "high", 1 becomes "medium", and anything else,
                // including the -1 default or an exception while reading, stays "low".
                String deviceLevel = "low";
                try {
                    int level = ApmManager.getAppPreferences().getInt("deviceLevel", -1);
                    Log.d("DeviceComputeLevel", String.valueOf(level));
                    if (level == 0) {
                        deviceLevel = "high";
                    } else if (level == 1) {
                        deviceLevel = "medium";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "OpSin引擎-->1.设备等级：" + deviceLevel);

                return deviceLevel;
            }
        });

        // Starts the model runtime with the given key and DAI debug mode off, then initialises
        // MNNCV with the same context.
        MRTTaobaoAdapter.startMNNRuntime(context, key, DAI.newConfigurationBuilder(context)
                .setUserAdapter(DAIUserAdapter.class)
                .setDebugMode(false).create());
        MNNCV.init(context);

        com.taobao.mira.MonitorManager monitorManager = com.taobao.mira.MonitorManager.getInstance();
        monitorManager.start();
    }

    @Override
    public void onAudioDataAvailable(AudioData audioData) {
    }

    @Override
    public void onTextAvailable(OpSinTask opSinTask, TextData textData, IOpSinCallback opSinCallback) {
        // The text is wrapped as an OPSIN_TEXT request. Depending on the task's flag, onSuccess
        // runs on the caller's thread or on the task thread. onError does nothing, so the caller's
        // callback hears only about successes.
        OpSinIO opSinIO = new OpSinIO();
        opSinIO.type = IOpSinCallback.Type.OPSIN_TEXT;
        opSinIO.textData = textData;
        opSinTask.getTask().process(opSinIO, new Task.ITaskCallback() {
            @Override
            public void onSuccess(OpSinIO opSinIO) {
                if (opSinCallback != null) {
                    opSinCallback.onResult(opSinIO);
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    public void onFrameAvailable(VideoData videoData) {
    }

    @Override
    public void onTextureAvailable(VideoData videoData) {
    }

    /**
     * An inner class: the constructor reads the enclosing engine's current Config, not a copy
     * passed in.
     */
    public class OpSinTask extends OpSinEngine {
        private Task task;
        private OpSinContext mOpSinContext;
        private LinkedHashMap<String, OpSinConfig.Config> processors = new LinkedHashMap<>();
        private boolean isRunning = false;
        /**
         * Passed to each OpSinTextProcessor when start() builds it, so calling setTimeOut after
         * start has no effect on stages that already exist.
         */
        private long timeout = 500;
        private OpSinConfig mOpSinConfig;

        public OpSinTask(OpSinContext mOpSinContext, boolean flag) {
            task = new Task(flag, false);
            this.mOpSinContext = mOpSinContext;
            if (OpSinEngine.this.mConfig != null) {
                mOpSinConfig = OpSinEngine.this.mConfig.getOpSinConfig();
            }
        }

        /**
         * 添加算法模型,只有支持的映射才会被使用
         *
         * @param modelKey
         * @return
         */
        public OpSinTask addProcessor(String modelKey) {
            // The first config entry with a matching modelKey is stored. Adding the same key again
            // overwrites the value but keeps its original position. An unmatched key is only
            // logged, and the method still returns this for chaining.
            if (mOpSinConfig != null && mOpSinConfig.result != null && !mOpSinConfig.result.isEmpty()) {
                for (int index = 0; index < mOpSinConfig.result.size(); index++) {
                    if (modelKey.equals(mOpSinConfig.result.get(index).modelKey)) {
                        processors.put(modelKey, mOpSinConfig.result.get(index));
                        Log.d(TAG, "OpSin引擎-->3.处理任务添加成功");
                        return this;
                    }
                }
            }
            Log.d(TAG, "OpSin引擎-->3.处理任务添加失败，没有找到相关配置");
            return this;
        }

        public OpSinTask setTimeOut(long timeOut) {
            timeout = timeOut;
            return this;
        }

        /**
         * 启动Task
         */
        public OpSinTask start() {
            // The insertion order of processors becomes the pipeline order in Task. Calling start
            // again appends every stage to the Task a second time.
            if (processors.size() == 0) {
                Log.d(TAG, "OpSin引擎-->4.失败，必须先调用addProcessor添加算法模型");
                return this;
            }
            for (Map.Entry<String, OpSinConfig.Config> entry : processors.entrySet()) {
                if (task != null && mOpSinContext != null) {
                    task.addProcessor(new OpSinTextProcessor(mOpSinContext, entry.getValue(), timeout)
                            .setProcessorName(entry.getKey()));
                    Log.d(TAG, "OpSin引擎-->4.成功，处理任务启动");
                    // Set as soon as at least one stage has been added to the Task.
                    isRunning = true;
                }
            }
            return this;
        }

        public void executeTask(IRawData rawData, IOpSinCallback opSinCallback) {
            // Only TextData is handled. Any other IRawData is dropped, and the callback is never
            // called.
            if (rawData instanceof TextData) {
                onTextAvailable(this, (TextData) rawData, opSinCallback);
            }
        }

        public Task getTask() {
            return task;
        }

        public boolean isRunning() {
            return isRunning;
        }

        @Override
        public void destroy() {
            processors.clear();
            task.destroy();
        }
    }
}
