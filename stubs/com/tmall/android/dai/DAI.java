// Stand-in for the AI runtime's entry: only its configuration is built here; no model runs,
// so a compute request is answered with the error that its model is not registered.
package com.tmall.android.dai;

import android.content.Context;

import java.util.Map;

public class DAI {

    public static DAIConfiguration.Builder newConfigurationBuilder(Context context) {
        return new DAIConfiguration.Builder(context);
    }

    public static void runCompute(String modelName, Map<String, String> inputs, DAICallback callback) {
        if (callback != null) {
            callback.onError(new DAIError(DAIError.MODEL_NOT_REGISTERED, "model not registered: " + modelName));
        }
    }
}
