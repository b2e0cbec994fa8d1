package com.alibaba.wireless.opentracing.listener;

import android.app.Activity;

import com.taobao.application.common.ApmManager;

/**
 * Activity life as tracing sees it: the activity on top.
 */
public class CustomLifeCallback {

    public static Activity getTopActivity() {
        return ApmManager.getTopActivity();
    }
}
