/*
 * Lets callers listen to page lifecycle events of an activity or fragment by attaching a headless
 * LifecycleManagerFragment under a fixed tag and registering the listener on that fragment's
 * custom lifecycle. One process-wide instance is created lazily.
 */
package com.alibaba.wireless.video.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class LifecycleDetector {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile LifecycleDetector sInstance;
    static final String FRAGMENT_TAG = "com.alibaba.wireless.alivideoview.manager";

    public static LifecycleDetector getInstance() {
        if (sInstance == null) {
            synchronized (LifecycleDetector.class) {
                if (sInstance == null) {
                    sInstance = new LifecycleDetector();
                }
            }
        }
        return sInstance;
    }


    public void observer(FragmentActivity context, LifecycleListener listener) {
        LifecycleManagerFragment fragment = getRequestManagerFragment(context.getSupportFragmentManager());
        ActivityFragmentLifecycle lifecycle = fragment.getCustomLifecycle();
        lifecycle.addListener(listener);
    }

    /**
     * Uses the child fragment manager, so the helper fragment lives and dies with this fragment
     * rather than with its activity.
     */
    public void observer(Fragment fragment, LifecycleListener listener) {
        LifecycleManagerFragment manager = getRequestManagerFragment(fragment.getChildFragmentManager());
        ActivityFragmentLifecycle lifecycle = manager.getCustomLifecycle();
        lifecycle.addListener(listener);
    }

    LifecycleManagerFragment getRequestManagerFragment(final FragmentManager fm) {
        LifecycleManagerFragment current = (LifecycleManagerFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (current == null) {
            current = new LifecycleManagerFragment();
            // A fragment already under the tag is reused; commitAllowingStateLoss adds a new one
            // without throwing even after the host has saved its state.
            fm.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        return current;
    }
}
