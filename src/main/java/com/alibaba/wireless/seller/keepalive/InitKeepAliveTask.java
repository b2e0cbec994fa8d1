/*
 * A start-up task that loads the keep-alive choice kept by the last config fetch, so isNewKeepLive
 * answers before any new fetch.
 */
package com.alibaba.wireless.seller.keepalive;

import android.app.Application;

import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Runs in every process: loads the kept keep-alive choice.
 */
public class InitKeepAliveTask extends TaggedTask {

    public InitKeepAliveTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        KeepLiveManager.getInstance().init(application);
    }
}
