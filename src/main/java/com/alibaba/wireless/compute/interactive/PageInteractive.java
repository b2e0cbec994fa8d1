package com.alibaba.wireless.compute.interactive;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Page lifecycle events of activities and fragments, as InteractiveManager receives them from
 * ActivityInteractive and FragmentInteractive and hands them on to its listener.
 */
public interface PageInteractive {

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(Activity activity);

    void onFragmentResume(Fragment fragment);

    void onFragmentPause(Fragment fragment);
}
