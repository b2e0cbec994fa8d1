/*
 * Reads the data URI of the intent belonging to the activity that the activity manager reports as
 * top, and reports it as one line under "页面URL". Returns null when there is no activity manager,
 * no top activity, no intent or no data URI.
 */
package com.alibaba.wireless.voiceofusers.monitor.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.monitor.AMotinor;
import com.alibaba.wireless.voiceofusers.support.utils.FDUtils;

import java.util.List;

/**
 * Reports the URL that opened the top page (weex, roc and web pages are opened by URL).
 */
public class WeexRocMonitor extends AMotinor {

    public WeexRocMonitor(Application context) {
        super(context);
    }

    @Override
    public List<LogElement> outputDesc() {
        Activity top = FeedbackMgr.getInstance().getActivityMgr() == null ? null : FeedbackMgr.getInstance().getActivityMgr().getTopActivity();
        Intent intent = top == null ? null : top.getIntent();
        if (intent == null || intent.getData() == null) {
            return null;
        }
        return FDUtils.newLogList(new LogElement("页面URL", intent.getData().toString()));
    }
}
