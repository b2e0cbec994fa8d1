package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.util.AppUtil;

import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Starts fetching the gateway device id for this app key; later requests wait for it through DeviceIDManager.
 */
public class InitDeviceIdTask extends TaggedTask {

    public InitDeviceIdTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        mtopsdk.mtop.deviceid.DeviceIDManager.getInstance().getDeviceID(application, AppUtil.getAppKey());
    }
}
