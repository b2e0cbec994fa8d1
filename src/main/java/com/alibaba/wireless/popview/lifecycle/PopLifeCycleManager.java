/*
 * Forwards activity resume, pause and destroy, and fragment resume, from the PageInteractive
 * callbacks to the PopViewManager singleton. Activity create and fragment pause are received but
 * do nothing. It holds no state of its own, so each call reaches the shared manager in the order
 * the page sends it.
 */
package com.alibaba.wireless.popview.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.compute.interactive.PageInteractive;
import com.alibaba.wireless.popview.PopViewManager;

/**
 * Passes page life from the interactive layer to the pop layers of that page.
 */
public class PopLifeCycleManager implements PageInteractive {

    @Override
    public void onActivityCreate(Activity activity) {
    }

    @Override
    public void onActivityResume(Activity activity) {
        PopViewManager.getInstance().onActivityResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        PopViewManager.getInstance().onActivityPause(activity);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        PopViewManager.getInstance().onActivityDestroy(activity);
    }

    @Override
    public void onFragmentResume(Fragment fragment) {
        PopViewManager.getInstance().onFragmentResume(fragment);
    }

    @Override
    public void onFragmentPause(Fragment fragment) {
    }
}
