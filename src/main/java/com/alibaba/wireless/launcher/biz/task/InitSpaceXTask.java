package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Starts the remote-config service, which loads the configs of the app's biz groups.
 */
public class InitSpaceXTask extends TaggedTask {

    public InitSpaceXTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        SpacexServiceSupport.instance().init();
    }
}
