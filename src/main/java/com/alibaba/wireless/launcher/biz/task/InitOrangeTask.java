/*
 * Runs the remote-config SDK's start-up when the launcher reaches this tagged task; the extras
 * passed in are not read.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.orange.OrangeConfig;

import java.util.HashMap;

/**
 * Starts the remote-config SDK with the application's context.
 */
public class InitOrangeTask extends TaggedTask {

    public InitOrangeTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        // The application, not an activity, is handed over, so the SDK keeps a context that
        // outlives any page.
        OrangeConfig.getInstance().init(application);
    }
}
