/*
 * Captures one activity at creation as a weak reference, so the activity can still be collected,
 * plus its fully qualified class name and hashCode, which stay readable after the reference
 * clears. ActivityLifecycleManager keeps these in creation order. AfterPayPageStackManager matches
 * the names with contains and identifies a resumed instance by its name and hash code.
 */
package com.alibaba.wireless.container.lifecycle;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityModule {

    private WeakReference<Activity> activityWeakReference;
    private String activityName;
    private int activityHashCode;

    public ActivityModule(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.activityName = activity.getClass().getName();
        this.activityHashCode = activity.hashCode();
    }

    public WeakReference<Activity> getActivityWeakReference() {
        return activityWeakReference;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getActivityHashCode() {
        return activityHashCode;
    }

    @Override
    public String toString() {
        return "ActivityModule{" +
                "activityWeakReference=" + activityWeakReference +
                ", activityName='" + activityName + '\'' +
                ", activityHashCode=" + activityHashCode +
                '}';
    }
}
