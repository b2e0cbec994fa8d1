// Replacement for the update SDK's entry: keeps the settings, tracks the activities and runs the first
// update check config.delayedStartTime after init.
package com.taobao.update;

import android.os.Handler;
import android.os.Looper;

import com.taobao.update.activitymanager.ActivityStackManager;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.update.framework.UpdateRuntime;

public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFirstCheck = () -> UpdateDataSource.getInstance().startUpdate(true, false);

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /** checkOnLaunch: run the first check after the delay. */
    public void init(Config config, boolean checkOnLaunch) {
        UpdateRuntime.init(config.application);
        ActivityStackManager.getInstance().register(config.application);
        UpdateDataSource.getInstance().setConfig(config);
        mHandler.removeCallbacks(mFirstCheck);
        if (checkOnLaunch) {
            mHandler.postDelayed(mFirstCheck, config.delayedStartTime);
        }
    }

    public void onExit() {
        mHandler.removeCallbacks(mFirstCheck);
    }
}
