package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.util.Log;

import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Sets up the data plugins (model.impl.ModelImplInit.setup). The app has neither that set-up nor
 * its plugin framework (mx.plugin.PluginMgr and the plugins), so the task only records that it
 * ran. No start-up stage names it.
 */
public class InitModelTask extends TaggedTask {

    public InitModelTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        Log.i("Launcher", getTag() + ": nothing to start in process " + extras.get("process"));
    }
}
