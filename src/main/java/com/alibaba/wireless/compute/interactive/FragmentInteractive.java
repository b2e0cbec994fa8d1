package com.alibaba.wireless.compute.interactive;

import androidx.fragment.app.Fragment;

/**
 * Forwards the resume of a page fragment (a home tab shown by HomeFragManager) to a PageInteractive.
 */
public class FragmentInteractive {
    private PageInteractive mPageInteractive;

    public FragmentInteractive(PageInteractive pageInteractive) {
        mPageInteractive = pageInteractive;
    }

    public void onFragmentResume(Fragment fragment) {
        if (mPageInteractive != null && fragment != null) {
            mPageInteractive.onFragmentResume(fragment);
        }
    }
}
