// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): makes page instances
// for the host's containers.
package com.taobao.android.weex_framework;

import android.content.Context;

public class MUSInstanceFactory {
    private static final MUSInstanceFactory sInstance = new MUSInstanceFactory();

    public static MUSInstanceFactory getInstance() {
        return sInstance;
    }

    public MUSInstance createInstance(Context context, MUSInstanceConfig config) {
        return new MUSDKInstance(context, config);
    }
}
