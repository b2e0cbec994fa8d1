package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.util.Log;

import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Starts the network state SDK. That SDK is not bundled with this build, so the task only records that it ran.
 */
public class InitXStateTask extends TaggedTask {

    public InitXStateTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        Log.i("Launcher", getTag() + ": nothing bundled to start in process " + extras.get("process"));
    }
}
