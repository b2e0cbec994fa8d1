package com.alibaba.wireless.launcher.biz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taobao.application.common.ApmManager;

import java.util.List;

/**
 * Facts about the activity on top (followed by the APM monitor from start-up).
 */
public class ActivityInfoManagerBase {

    private static final ActivityInfoManagerBase sInstance = new ActivityInfoManagerBase();

    public static ActivityInfoManagerBase getInstance() {
        return sInstance;
    }

    /** The class name of the activity on top; null when there is none. */
    public String getActivityName() {
        Activity activity = ApmManager.getTopActivity();
        return activity == null ? null : activity.getClass().getName();
    }

    /**
     * The class name of the last added fragment of the top activity that is visible; null when
     * the activity holds none.
     */
    public String getFragmentName() {
        Activity activity = ApmManager.getTopActivity();
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible()) {
                return fragment.getClass().getName();
            }
        }
        return null;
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
