package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.util.Log;

import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Starts the light user-track mode. The app has no start-up code for it, so the task only records that it ran.
 */
public class InitUserTrackLiteTask extends TaggedTask {

    public InitUserTrackLiteTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        Log.i("Launcher", getTag() + ": nothing to start in process " + extras.get("process"));
    }
}
