// Replacement for the update SDK's activity tracker: the activities alive in the app, newest last, so
// the update prompt can be shown over the one on top.
package com.taobao.update.activitymanager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final List<Activity> mStack = new ArrayList<>();
    private Application mRegisteredIn;

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Application application) {
        if (mRegisteredIn != application) {
            if (mRegisteredIn != null) {
                mRegisteredIn.unregisterActivityLifecycleCallbacks(this);
            }
            mStack.clear();
            mRegisteredIn = application;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /** The newest activity that is not finishing, or null. */
    public synchronized Activity peekTopActivity() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            if (!mStack.get(i).isFinishing()) {
                return mStack.get(i);
            }
        }
        return null;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mStack.remove(activity);
        mStack.add(activity);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // The resumed one is on top.
        mStack.remove(activity);
        mStack.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        mStack.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
