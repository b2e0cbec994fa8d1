package com.taobao.android.launcher.biz.task;

import android.app.Application;
import android.util.Log;

import com.taobao.android.job.core.task.Task;
import com.taobao.android.launcher.common.LauncherRuntime;

import java.util.HashMap;

/**
 * A launcher task known by its tag; running it calls {@link #run} with the application and the
 * start-up facts (process, launch type, start time).
 */
public abstract class TaggedTask extends Task<String, Void> {

    public TaggedTask(String tag) {
        super(tag);
    }

    public String getTag() {
        return getId();
    }

    public abstract void run(Application application, HashMap<String, Object> extras);

    @Override
    public Void execute() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("process", LauncherRuntime.sProcessName);
        extras.put("launchType", LauncherRuntime.sLaunchType);
        extras.put("startTime", LauncherRuntime.sStartTime);
        long begin = System.currentTimeMillis();
        run(LauncherRuntime.sApplication, extras);
        if (LauncherRuntime.sDebuggable) {
            Log.d("Launcher", getId() + " ran in " + (System.currentTimeMillis() - begin) + " ms");
        }
        return null;
    }
}
