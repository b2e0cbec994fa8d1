package com.taobao.living.internal;

import android.content.Context;

import com.taobao.living.api.TBLSConfig;

/**
 * The camera push engine. The app holds one push engine, the mixing one; without link-live or
 * lego layers it pushes the camera picture as it is.
 */
public class TBLiveMediaSDKEngineImpl extends TBLiveMediaSDKMixEngineImpl {

    public TBLiveMediaSDKEngineImpl(Context context, TBLSConfig config) {
        super(context, config);
    }
}
