package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.util.Log;

import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Registers the app's databases. The app has no start-up code for it, so the task only records that it ran.
 */
public class InitDBRegistryTask extends TaggedTask {

    public InitDBRegistryTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        Log.i("Launcher", getTag() + ": nothing to start in process " + extras.get("process"));
    }
}
