package com.taobao.mira.core.utils;

import android.content.Context;
import android.util.Log;

import com.taobao.android.alinnkit.help.NetPrepareTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Model packages of the engine, one per model name; a model is ready once its package is on the
 * device.
 */
public class ModelUtils {

    private static final String TAG = "ModelUtils";

    private static final Map<String, String> sModelPaths = new HashMap<>();

    public static synchronized void initModel(Context context, String modelName) {
        String path = NetPrepareTask.getNetModelPath(context, modelName, modelName);
        if (path != null) {
            sModelPaths.put(modelName, path);
        } else {
            Log.d(TAG, "model not on the device: " + modelName);
        }
    }

    /**
     * The folder of a model that initModel found, or null.
     */
    public static synchronized String getModelPath(String modelName) {
        return sModelPaths.get(modelName);
    }
}
