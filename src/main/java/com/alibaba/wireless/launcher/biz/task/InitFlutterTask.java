/*
 * Launcher task that passes its name to TaggedTask; its run override takes the application and
 * parameters and contains no statements.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitFlutterTask extends TaggedTask {

    public InitFlutterTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> params) {
    }
}
