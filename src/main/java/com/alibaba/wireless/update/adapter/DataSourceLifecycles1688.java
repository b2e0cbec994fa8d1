/*
 * Triggers one extra update request the first time the app returns to the foreground after init.
 * init stores the config and registers component callbacks. When the UI is hidden, the activity
 * lifecycle callbacks are registered; the next resumed activity unregisters them and, if
 * foregroundRequest is set, runs startUpdate through UpdateRuntime and drops the config.
 */
package com.alibaba.wireless.update.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.update.Config;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.update.framework.UpdateRuntime;

/**
 * 监听应用进入后台, 回到前台时立即请求一次更新.
 */
public class DataSourceLifecycles1688 {
    /**
     * Cleared after the first foreground request, so later returns to the foreground only
     * unregister the lifecycle callbacks and send nothing.
     */
    private static Config sConfig;

    private static final ComponentCallbacks2 sComponentCallbacks2 = new ComponentCallbacks2() {
        @Override
        public void onTrimMemory(int i) {
            // The component callbacks stay registered, so this branch runs on every trip to the
            // background.
            if (i == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                // 应用进入后台会走到此处 -> 注册 Activity 生命周期回调, 监听回到前台
                AppUtil.getApplication().registerActivityLifecycleCallbacks(sActivityLifeCycleCallbacks);
            }
        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {
            // empty impl
        }

        @Override
        public void onLowMemory() {
            // empty impl
        }
    };

    private static final Application.ActivityLifecycleCallbacks
            sActivityLifeCycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            // 回到前台后注销监听, 只处理一次
            AppUtil.getApplication().unregisterActivityLifecycleCallbacks(sActivityLifeCycleCallbacks);
            // Unregistering happens before this check, so a resume with a null config or with
            // foregroundRequest off still ends the listening until the next background trip.
            if (sConfig != null && sConfig.foregroundRequest) {
                // 开启了前台请求, 请求一次
                UpdateRuntime.execute(() -> UpdateDataSource.getInstance().startUpdate(true, true));
                sConfig = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // empty impl
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // empty impl
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // empty impl
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // empty impl
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            // empty impl
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // empty impl
        }
    };

    public static void init(Config config) {
        sConfig = config;
        // 注册 Component 回调监听进入后台
        AppUtil.getApplication().registerComponentCallbacks(sComponentCallbacks2);
    }
}
