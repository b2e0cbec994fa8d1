/*
 * Lazily created singleton that wires the live SDK into the app. init starts LiveCenter, registers
 * the frame factories, installs the background strategy, lifecycle callback and small-window
 * strategy, and sets a login strategy. The lifecycle callback forwards each start and stop to the
 * listener the runtime hands over. It also remembers when AsstArtcLiveActivity stopped while
 * resuming is needed, so the next start of TaoLiveVideoActivity restarts the shared video view
 * once. destroy releases the runtime.
 */
package com.alibaba.wireless.anchor.assistant.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.wireless.compact.AliPanguApplication;
import com.alibaba.wireless.livecore.LiveCenter;
import com.alibaba.wireless.livecore.ProviderInitializer;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.application.common.ApmManager;
import com.taobao.taolive.sdk.core.TBLiveRuntime;
import com.taobao.taolive.sdk.core.TBLiveVideoEngine;
import com.taobao.taolive.sdk.core.interfaces.IAppBackgroundStrategy;
import com.taobao.taolive.sdk.core.interfaces.ILoginStrategy;
import com.taobao.taolive.sdk.model.TBLiveDataModel;
import com.taobao.taolive.sdk.model.common.VideoInfo;
import com.taobao.taolive.sdk.ui.view.VideoViewManager;

public class AsstAnchorSDKInitializer {

    private static AsstAnchorSDKInitializer sLiveSDKInitializer;
    /**
     * Created once and reused, so repeated initProvider calls only re-register the same frame
     * tags.
     */
    private static ProviderInitializer providerInitializer;

    /**
     * Filled in by the runtime through the background strategy set in initAppStatus; before that
     * it is null and the lifecycle callback skips forwarding.
     */
    private IAppBackgroundStrategy.IAppBackgroundListener mAppInBackgroundListener;
    private AliPanguApplication.CrossActivityLifecycleCallback mLifecycleCallback = new AliPanguApplication.CrossActivityLifecycleCallback() {
        // Set by onStopped and read and cleared by onStarted, which links a stop of one activity
        // to a start of another.
        private boolean mBackFromStop = false;

        @Override
        public void onCreated(Activity activity) {

        }

        @Override
        public void onStarted(Activity activity) {
            // Forwarded for every activity, not only the live screens.
            if (mAppInBackgroundListener != null) {
                mAppInBackgroundListener.onAppInForeground();
            }
            // Activities are matched by simple class name. Clearing the flag after the restart
            // makes it fire once per qualifying stop.
            if ("TaoLiveVideoActivity".equals(activity.getClass().getSimpleName())) {
                if (mBackFromStop) {
                    VideoViewManager.getInstance().start();
                    mBackFromStop = false;
                }
            }
        }

        @Override
        public void onStopped(Activity activity) {
            if (mAppInBackgroundListener != null) {
                mAppInBackgroundListener.onAppInBackgroud();
            }
            if ("AsstArtcLiveActivity".equals(activity.getClass().getSimpleName())) {
                if (needResume()) {
                    mBackFromStop = true;
                }
            }
        }

        private boolean needResume() {
            TBLiveDataModel mTBLiveDataModel = TBLiveVideoEngine.getInstance().getLiveDataModel();
            if (mTBLiveDataModel != null) {
                VideoInfo mVideoInfo = mTBLiveDataModel.mVideoInfo;
                // Returns false only when video info exists, its status is 4 and tidbitsUrl is
                // empty; every other case gives true. For example, status 4 with an empty
                // tidbitsUrl gives false and no restart is flagged, while status 4 with a
                // non-empty tidbitsUrl gives true.
                return mVideoInfo != null && mVideoInfo.status == 4 && TextUtils.isEmpty(mVideoInfo.tidbitsUrl) ? false : true;
            }
            // With no live data model the restart is still flagged.
            return true;
        }

        @Override
        public void onDestroyed(Activity activity) {

        }
    };

    private AsstAnchorSDKInitializer() {
    }

    /**
     * The instance is created on first use.
     */
    public static AsstAnchorSDKInitializer getInstance() {
        if (sLiveSDKInitializer == null) {
            sLiveSDKInitializer = new AsstAnchorSDKInitializer();
        }
        return sLiveSDKInitializer;
    }

    /**
     * LiveCenter is started before the providers, background handling and login strategy are
     * installed.
     */
    public void init() {
        LiveCenter.init();
        initProvider();
        initAppStatus();
        initLogin();
    }

    private static void initLogin() {
        // Each getter reads LoginStorage at call time, so the runtime sees the current login
        // without init being called again.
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
     * 初始化对象provider
     */
    protected static void initProvider() {
        if (providerInitializer == null) {
            providerInitializer = new AsstAnchorProviderInitializer();
        }
        providerInitializer.initDateProvider();
        providerInitializer.initFrameProvider();

    }


    public void destroy() {
        TBLiveRuntime.getInstance().release();
    }

    private void initAppStatus() {
        // The runtime passes its listener in, and the lambda stores it in the field the lifecycle
        // callback uses. The next line casts the application to AliPanguApplication, so any other
        // application type throws ClassCastException.
        TBLiveRuntime.getInstance().setAppBackgroundStrategy(listener -> mAppInBackgroundListener = listener);
        ((AliPanguApplication) AppUtil.getApplication()).registerCrossActivityLifecycleCallback(mLifecycleCallback);
        initSmallWindowStrategy();
    }

    private void initSmallWindowStrategy() {
        // The container, path and playUrl are not forwarded. The intent is limited to this app's
        // package and resolved by its action alone.
        TBLiveRuntime.getInstance().setSmallWindowStrategy((videoAspectContainer, path, playUrl) -> {
            Activity activity = ApmManager.getTopActivity();
            Intent intent = new Intent();
            intent.setPackage(AppUtil.getPackageName());
            intent.setAction("android.intent.action.alibaba.assistlive");
            if (activity != null) {
                // CLEAR_TOP closes any activities stacked above an existing instance of the target
                // in the current task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
            } else {
                // NEW_TASK is needed because the container's context may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                videoAspectContainer.getContext().startActivity(intent);

            }
        });
    }

}
