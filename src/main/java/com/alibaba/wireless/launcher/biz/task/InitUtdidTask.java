package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.ut.device.UTDevice;

import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Creates (or reads back) the device identifier, so that the trackers and requests after it carry it.
 */
public class InitUtdidTask extends TaggedTask {

    public InitUtdidTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        UTDevice.getUtdid(application);
    }
}
