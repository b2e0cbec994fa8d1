/*
 * Lazily created singleton that starts the anchor SDK. init runs LiveCenter setup, frame-factory
 * registration, the login bridge and the countdown sync registration, in that order. destroy
 * releases the TBLiveRuntime singleton.
 */
package com.alibaba.wireless.anchor.core;

import com.alibaba.wireless.anchor.view.sync.CountDownSync;
import com.alibaba.wireless.dpl.component.countdown.DPLCountDownComponent;
import com.alibaba.wireless.livecore.LiveCenter;
import com.alibaba.wireless.livecore.ProviderInitializer;
import com.alibaba.wireless.mvvm.binding.SyncManager;
import com.alibaba.wireless.user.LoginStorage;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;

public class AnchorSDKInitializer {
    private static AnchorSDKInitializer sLiveSDKInitializer;

    public static AnchorSDKInitializer getInstance() {
        if (sLiveSDKInitializer == null) {
            sLiveSDKInitializer = new AnchorSDKInitializer();
        }
        return sLiveSDKInitializer;
    }

    private AnchorSDKInitializer() {

    }

    public void init() {
        LiveCenter.init();
        initProvider();
        initLogin();
        // Registers CountDownSync as the sync handler for DPLCountDownComponent in SyncManager's
        // registry.
        SyncManager.REGISTER.register(DPLCountDownComponent.class, new CountDownSync());
    }

    /**
     * Each getter queries LoginStorage on every call, so the runtime sees the current login
     * without re-running init.
     */
    private static void initLogin() {
        TBLiveRuntime.getInstance().setLoginStrategy(new ILoginStrategy() {

            @Override
            public String getUserId() {
                return LoginStorage.getInstance().getUserId();
            }

            @Override
            public String getNick() {
                return LoginStorage.getInstance().getNick();
            }

            @Override
            public String getSid() {
                return LoginStorage.getInstance().getSid();
            }
        });
    }

    /**
     * Kept statically, so repeated initProvider calls reuse one initializer; each call still
     * re-registers every factory, replacing entries with the same key.
     */
    private static ProviderInitializer providerInitializer;

    protected static void initProvider() {
        if (providerInitializer == null) {
            providerInitializer = new AnchorProviderInitializer();
        }
        providerInitializer.initDateProvider();
        providerInitializer.initFrameProvider();
    }

    /**
     * Only releases TBLiveRuntime; factories registered in AnchorFrameProvider stay in place.
     */
    public void destroy() {
        TBLiveRuntime.getInstance().release();
    }
}
