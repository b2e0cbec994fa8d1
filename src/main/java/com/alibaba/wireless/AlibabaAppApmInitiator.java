package com.alibaba.wireless;

import android.app.Application;

import com.taobao.application.common.impl.ApmImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app's performance monitor: it follows the app's activities (top activity,
 * foreground/background, launch) and keeps the start-up facts it is given as its preferences.
 */
public class AlibabaAppApmInitiator {

    public void init(Application application, HashMap<String, Object> params) {
        ApmImpl apm = ApmImpl.instance();
        apm.start(application);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                apm.putPreference(entry.getKey(), entry.getValue());
            }
        }
    }
}
