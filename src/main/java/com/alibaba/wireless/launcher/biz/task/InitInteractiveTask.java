package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.compute.interactive.InteractiveManager;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Sets up the in-page interaction bars: the manager's first use loads their config and starts
 * following the pages.
 */
public class InitInteractiveTask extends TaggedTask {

    public InitInteractiveTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        InteractiveManager.getInstance();
    }
}
