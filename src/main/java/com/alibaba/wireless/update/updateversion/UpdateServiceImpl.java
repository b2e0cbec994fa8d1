/*
 * Forwards UpdateService calls to the shared InitUpdateVersion instance. init, lazyInit, resume
 * and stop do nothing. initUpdate, initExecute and initSilent return early when the channelAbiType
 * resource is "armeabi-v7a"; checkVersion and destory are not guarded this way.
 */
package com.alibaba.wireless.update.updateversion;

import android.content.Context;

import com.alibaba.wireless.core.ServiceConfig;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.update.config.UpdateConfigManager;
import com.alibaba.wireless.util.AppUtil;

/**
 * 更新版本服务对外接口实现类.
 *
 **/
public class UpdateServiceImpl implements UpdateService {

    @Override
    public void init(Context context, ServiceConfig settings) {
    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void destory() {

        InitUpdateVersion.getInitUpdateVersion().onDestroy();
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void initUpdate(Context context, String ttid, String appGroup, int env) {
        if (isBuildArchType32()) {
            return;
        }

        // UpdateConfigManager is initialised before startUpdate builds the update Config.
        UpdateConfigManager.init();
        InitUpdateVersion.getInitUpdateVersion().startUpdate(context, ttid, appGroup, env);
    }

    @Override
    public void initExecute(Context context, boolean isManualTrigger, boolean isSilent, boolean isAuto) {
        if (isBuildArchType32()) {
            return;
        }

        InitUpdateVersion.getInitUpdateVersion().initExecute(context, isManualTrigger, isSilent, isAuto);
    }

    @Override
    public void initSilent() {
        if (isBuildArchType32()) {
            return;
        }

        InitUpdateVersion.getInitUpdateVersion().initSilent(AppUtil.getApplication());
    }

    @Override
    public void checkVersion(Callback callback) {

        // Without a prior initUpdate, which is skipped on armeabi-v7a builds, the shared instance
        // has no updater and the callback is never called.
        InitUpdateVersion.getInitUpdateVersion().checkVersion(callback);
    }

    /**
     * Returns false when the application is null, so the guarded methods then go ahead.
     */
    private boolean isBuildArchType32() {
        if (AppUtil.getApplication() != null
                && "armeabi-v7a".equals(AppUtil.getApplication().getString(R.string.channelAbiType))) {
            return true;
        }
        return false;
    }
}
