/*
 * Update service whose every method returns at once, so checkVersion never calls its callback and
 * no update work starts.
 */
package com.alibaba.wireless.update.updateversion;

import android.content.Context;

import com.alibaba.wireless.core.ServiceConfig;

/**
 * 空实现的更新服务类.
 */
public class NullUpdateService implements UpdateService {

    @Override
    public void destory() {

    }

    /**
     * The callback is neither stored nor invoked, so callers waiting on it get no result.
     */
    @Override
    public void checkVersion(Callback callback) {

    }


    @Override
    public void init(Context context, ServiceConfig settings) {

    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void initUpdate(Context context, String ttid, String appGroup, int env) {

    }

    @Override
    public void initExecute(Context context, boolean isManual, boolean isSilent, boolean isAutoInstall) {
    }

    @Override
    public void initSilent() {

    }
}
