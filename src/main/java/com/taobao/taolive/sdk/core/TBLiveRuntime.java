package com.taobao.taolive.sdk.core;

import com.taobao.taolive.sdk.core.interfaces.IAppBackgroundStrategy;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;
import com.taobao.taolive.sdk.core.interfaces.ISmallWindowStrategy;
import com.taobao.taolive.sdk.ui.view.AliVideoViewManager;
import com.taobao.taolive.sdk.ui.view.VideoViewManager;

/**
 * The live SDK's process-wide settings, set by the screen that opens a room and released when it
 * closes.
 */
public class TBLiveRuntime {

    private static final TBLiveRuntime INSTANCE = new TBLiveRuntime();

    private ILoginStrategy mLoginStrategy;

    private ISmallWindowStrategy mSmallWindowStrategy;

    /** The video manager of the room open now on the upgraded player (LiveSDKABManager.hitUpgrade()). */
    private AliVideoViewManager mCurVideoViewManager;

    /** The SDK's side of app visibility: the room's video pauses in the background and goes on in the foreground. */
    private final IAppBackgroundStrategy.IAppBackgroundListener mAppBackgroundListener = new IAppBackgroundStrategy.IAppBackgroundListener() {
        @Override
        public void onAppInForeground() {
            VideoViewManager.getInstance().start();
        }

        @Override
        public void onAppInBackgroud() {
            VideoViewManager.getInstance().pause();
        }
    };

    public static TBLiveRuntime getInstance() {
        return INSTANCE;
    }

    public void setLoginStrategy(ILoginStrategy loginStrategy) {
        mLoginStrategy = loginStrategy;
    }

    public ILoginStrategy getLoginStrategy() {
        return mLoginStrategy;
    }

    /**
     * The app's strategy receives the SDK's listener at once.
     */
    public void setAppBackgroundStrategy(IAppBackgroundStrategy strategy) {
        if (strategy != null) {
            strategy.setAppBackgroundListener(mAppBackgroundListener);
        }
    }

    public void setSmallWindowStrategy(ISmallWindowStrategy strategy) {
        mSmallWindowStrategy = strategy;
    }

    public ISmallWindowStrategy getSmallWindowStrategy() {
        return mSmallWindowStrategy;
    }

    public void setCurVideoViewManager(AliVideoViewManager videoViewManager) {
        mCurVideoViewManager = videoViewManager;
    }

    public AliVideoViewManager getCurVideoViewManager() {
        return mCurVideoViewManager;
    }

    public void release() {
        mLoginStrategy = null;
    }
}
