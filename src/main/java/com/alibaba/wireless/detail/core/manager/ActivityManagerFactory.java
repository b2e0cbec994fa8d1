package com.alibaba.wireless.detail.core.manager;

import android.app.Activity;
import android.util.Log;

import com.alibaba.wireless.detail.core.IActivityManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Makes the managers of the limit-count pages. They share one list of the open pages, the most
 * recently resumed last; a page leaves it when it finishes or is destroyed. Nothing in the app
 * sets the limit, so no page is closed for it; each change logs the count.
 */
public class ActivityManagerFactory {

    private static final String TAG = "ActivityManager";

    private static final List<WeakReference<Activity>> sOpenPages = new ArrayList<>();

    public static IActivityManager create() {
        return new IActivityManager() {
            @Override
            public void onActivityCreate(Activity activity) {
                putOnTop(activity, "open");
            }

            @Override
            public void onActivityResume(Activity activity) {
                putOnTop(activity, "resume");
            }

            @Override
            public void onActivityDestory(Activity activity) {
                synchronized (sOpenPages) {
                    remove(activity);
                    logCount(activity, "close");
                }
            }

            @Override
            public void onActivityFinish(Activity activity) {
                onActivityDestory(activity);
            }
        };
    }

    private static void putOnTop(Activity activity, String event) {
        synchronized (sOpenPages) {
            remove(activity);
            sOpenPages.add(new WeakReference<>(activity));
            logCount(activity, event);
        }
    }

    private static void remove(Activity activity) {
        Iterator<WeakReference<Activity>> it = sOpenPages.iterator();
        while (it.hasNext()) {
            Activity open = it.next().get();
            if (open == null || open == activity) {
                it.remove();
            }
        }
    }

    private static void logCount(Activity activity, String event) {
        Log.d(TAG, event + " " + activity.getClass().getName() + ", open pages: " + sOpenPages.size());
    }
}
