/*
 * Keeps its own record of live activities by registering lifecycle callbacks on the feedback
 * manager's activity manager when constructed: an entry is added on create and removed on destroy.
 * The list is shared between those callbacks and the two report methods, so every access locks on
 * it. Both reports render the same list and differ only in the separator; each returns null when
 * no page is left after the ignore filter.
 */
package com.alibaba.wireless.voiceofusers.monitor.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.wireless.voiceofusers.FeedbackMgr;
import com.alibaba.wireless.voiceofusers.mgr.ActivityMgr;
import com.alibaba.wireless.voiceofusers.monitor.AMotinor;
import com.alibaba.wireless.voiceofusers.support.utils.FDUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the stack of open activities (oldest first), leaving out the ignored ones.
 */
public class TopPageMonitor extends AMotinor {

    /**
     * Entries are "className@hashCode", so two live instances of one class stay distinct and
     * removal finds the exact entry; order is creation order.
     */
    private final List<String> mStack = new ArrayList<>();

    public TopPageMonitor(Application context) {
        super(context);
        // If there is no activity manager when the monitor is built, nothing is registered and
        // both outputs stay null.
        if (FeedbackMgr.getInstance().getActivityMgr() != null) {
            FeedbackMgr.getInstance().getActivityMgr().registerActivityLifecycleCallbacks(new ActivityMgr.FDActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    synchronized (mStack) {
                        mStack.add(activity.getClass().getName() + "@" + activity.hashCode());
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (mStack) {
                        mStack.remove(activity.getClass().getName() + "@" + activity.hashCode());
                    }
                }
            });
        }
    }

    private String stack2Str(String separator) {
        StringBuilder builder = new StringBuilder();
        synchronized (mStack) {
            for (String page : mStack) {
                // Cuts off the "@hashCode" suffix; both the ignore check and the output use the
                // bare class name.
                String name = page.substring(0, page.indexOf('@'));
                if (FeedbackMgr.getInstance().getConfigs().isActivityIgnored(name)) {
                    continue;
                }
                builder.append(name).append(separator);
            }
        }
        // Every name is followed by the separator, e.g. "A<sep>B<sep>"; an empty builder means no
        // page is shown, and that yields null.
        return builder.length() == 0 ? null : builder.toString();
    }

    @Override
    public List<LogElement> outputDesc() {
        String stack = stack2Str(FDUtils.htmlSeparator());
        return stack == null ? null : FDUtils.newLogList(new LogElement("页面堆栈", stack));
    }

    @Override
    public List<LogElement> outputFile() {
        String stack = stack2Str(FDUtils.fileSeparator());
        return stack == null ? null : FDUtils.newLogList(new LogElement("页面堆栈", stack));
    }
}
