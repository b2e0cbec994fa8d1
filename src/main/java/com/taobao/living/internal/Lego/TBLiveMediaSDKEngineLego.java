package com.taobao.living.internal.Lego;

import android.content.Context;

import com.taobao.living.api.TBLSConfig;
import com.taobao.living.internal.TBLiveMediaSDKMixEngineImpl;

/**
 * The push engine with lego layers over the camera picture; the mixing engine builds those layers
 * (TBLegoMixProcess).
 */
public class TBLiveMediaSDKEngineLego extends TBLiveMediaSDKMixEngineImpl {

    public TBLiveMediaSDKEngineLego(Context context, TBLSConfig config) {
        super(context, config);
    }
}
