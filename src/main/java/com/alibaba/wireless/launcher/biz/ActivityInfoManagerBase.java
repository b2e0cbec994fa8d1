package com.alibaba.wireless.launcher.biz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.taobao.application.common.ApmManager;

/**
 * Facts about the activity on top (followed by the APM monitor from start-up).
 */
public class ActivityInfoManagerBase {

    private static final ActivityInfoManagerBase sInstance = new ActivityInfoManagerBase();

    public static ActivityInfoManagerBase getInstance() {
        return sInstance;
    }

    /**
     * The page URL the top activity was opened with: its "URL" extra, else its intent data; null
     * when there is no activity or neither is set.
     */
    public String getUrl() {
        Activity activity = ApmManager.getTopActivity();
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent == null) {
            return null;
        }
        String url = intent.getStringExtra("URL");
        return TextUtils.isEmpty(url) ? intent.getDataString() : url;
    }
}
