/*
 * Forwards application-wide activity lifecycle events to a PageInteractive listener. Constructing
 * it registers one ActivityLifecycle with the application. Every callback logs the activity's
 * simple class name under the ActivityLife tag. Only resume, pause and destroy are also passed on
 * to the listener.
 */
package com.alibaba.wireless.compute.interactive;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.wireless.util.AppUtil;

public class ActivityInteractive {
    private PageInteractive mPageInteractive;

    public ActivityInteractive(PageInteractive pageInteractive) {
        // The callbacks are registered before the listener is stored, which is one reason each
        // forwarding callback checks mPageInteractive for null. A null listener leaves only the
        // logging active. Each construction registers a further callback object.
        AppUtil.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycle());
        mPageInteractive = pageInteractive;
    }

    /**
     * This is an inner (non-static) class, so its callbacks read the outer instance's
     * mPageInteractive at call time.
     */
    public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {

        private static final String TAG = "ActivityLife";

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Log.d(TAG, activity.getClass().getSimpleName() + "...onCreate");
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Log.d(TAG, activity.getClass().getSimpleName() + "...onStart");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.d(TAG, activity.getClass().getSimpleName() + "...onResumed");
            if (mPageInteractive != null) {
                mPageInteractive.onActivityResume(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.d(TAG, activity.getClass().getSimpleName() + "...onPaused");
            if (mPageInteractive != null) {
                mPageInteractive.onActivityPause(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Log.d(TAG, activity.getClass().getSimpleName() + "...onStopped");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Log.d(TAG, activity.getClass().getSimpleName() + "...onSaveInstanceState");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Log.d(TAG, activity.getClass().getSimpleName() + "...onActivityDestroyed");
            if (mPageInteractive != null) {
                mPageInteractive.onActivityDestroy(activity);
            }
        }
    }


}
