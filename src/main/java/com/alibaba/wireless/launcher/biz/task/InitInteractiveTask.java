package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.compute.interactive.InteractiveManager;
import com.alibaba.wireless.rehoboam.RehoboamInit;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Sets up the in-page interaction: the decision runtime with its JS handlers (RehoboamInit), then
 * the interaction bars, whose manager's first use loads their config and starts following the
 * pages.
 */
public class InitInteractiveTask extends TaggedTask {

    public InitInteractiveTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        RehoboamInit.init();
        InteractiveManager.getInstance();
    }
}
