package com.taobao.taolive.sdk.core;

import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;

/**
 * The live SDK's process-wide settings, set by the screen that opens a room and released when it
 * closes.
 */
public class TBLiveRuntime {

    private static final TBLiveRuntime INSTANCE = new TBLiveRuntime();

    private ILoginStrategy mLoginStrategy;

    public static TBLiveRuntime getInstance() {
        return INSTANCE;
    }

    public void setLoginStrategy(ILoginStrategy loginStrategy) {
        mLoginStrategy = loginStrategy;
    }

    public ILoginStrategy getLoginStrategy() {
        return mLoginStrategy;
    }

    public void release() {
        mLoginStrategy = null;
    }
}
