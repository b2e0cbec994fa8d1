// Stand-in for the AI runtime's start-up: records that the runtime was asked to start with the app key and
// configuration; no native runtime is loaded.
package com.taobao.dai.adapter;

import android.content.Context;
import android.util.Log;

import com.tmall.android.dai.DAIConfiguration;

public class MRTTaobaoAdapter {

    private static volatile DAIConfiguration sConfiguration;

    public static void startMNNRuntime(Context context, String appKey, DAIConfiguration configuration) {
        sConfiguration = configuration;
        Log.i("MRTTaobaoAdapter", "runtime requested for " + appKey + " (no native runtime in this build)");
    }
}
