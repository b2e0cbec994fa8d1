package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.nav.Nav;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Loads the navigation rules: the saved config first, else the bundled local file.
 */
public class InitNavConfigTask extends TaggedTask {

    public InitNavConfigTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        Nav.initConfigFromLocalFile();
    }
}
