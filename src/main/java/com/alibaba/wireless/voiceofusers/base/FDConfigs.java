/*
 * Collects the module's start options through chained setters, each returning this, and answers
 * lookups about them. Activities are matched by fully qualified class name, so ignoring by Class
 * and ignoring by String fill the same set.
 */
package com.alibaba.wireless.voiceofusers.base;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.wireless.voiceofusers.mgr.TriggerMgr;

import java.util.HashSet;
import java.util.Set;

/**
 * Start options of the feedback module: pages and MTOP APIs left out, and where a trigger leads.
 */
public class FDConfigs {

    private final Set<String> mIgnoredActivities = new HashSet<>();
    private final Set<String> mIgnoredApis = new HashSet<>();
    private TriggerMgr.ITriggerLaunchCallback mLaunchCallback;

    public FDConfigs ignoreActivity(Class<? extends Activity> clazz) {
        if (clazz != null) {
            // getName gives the binary name, for example Outer$Inner for a nested class.
            // ActivityMgr compares against that same form.
            mIgnoredActivities.add(clazz.getName());
        }
        return this;
    }

    public FDConfigs ignoreActivity(String className) {
        // Null and empty names are skipped, so an empty string is never stored.
        if (!TextUtils.isEmpty(className)) {
            mIgnoredActivities.add(className);
        }
        return this;
    }

    public FDConfigs ignoreMTOPAPI(String apiName) {
        if (!TextUtils.isEmpty(apiName)) {
            mIgnoredApis.add(apiName);
        }
        return this;
    }

    public FDConfigs triggerLaunchCallback(TriggerMgr.ITriggerLaunchCallback callback) {
        // There is no null check, so passing null clears an earlier callback.
        mLaunchCallback = callback;
        return this;
    }

    public TriggerMgr.ITriggerLaunchCallback getTriggerLaunchCallback() {
        return mLaunchCallback;
    }

    public boolean isActivityIgnored(String className) {
        // A null name answers false without querying the set.
        return className != null && mIgnoredActivities.contains(className);
    }

    public boolean isAPIIgnored(String apiName) {
        return apiName != null && mIgnoredApis.contains(apiName);
    }
}
