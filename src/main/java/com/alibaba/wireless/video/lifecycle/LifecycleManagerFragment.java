/*
 * Headless fragment that turns fragment callbacks (resume, pause, hidden changes, user-visible
 * hint, destroy) into page enter, page leave and destroy calls on one ActivityFragmentLifecycle.
 * Enter and leave fire only while the fragment is attached and its parent, if any, is visible and
 * not hidden.
 */
package com.alibaba.wireless.video.lifecycle;

import androidx.fragment.app.Fragment;

public class LifecycleManagerFragment extends Fragment {
    private final ActivityFragmentLifecycle lifecycle;
    /**
     * Last value passed to onHiddenChanged; pageAppear and pageDisAppear stay silent while it is
     * true.
     */
    private boolean fragHiddenState = false;


    /**
     * Constructor for injecting a custom lifecycle.
     */
    LifecycleManagerFragment(ActivityFragmentLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public LifecycleManagerFragment() {
        this(new ActivityFragmentLifecycle());
    }

    /**
     * Returns the current {@link ActivityFragmentLifecycle} for this fragment.
     */
    public ActivityFragmentLifecycle getCustomLifecycle() {
        return lifecycle;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageAppear();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageDisAppear(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        fragHiddenState = hidden;
        // The flag is stored first; leave is reported only if the page was otherwise showing to
        // the user, and enter on unhide passes the same checks.
        if (hidden) {//隐藏页面时
            if (getUserVisibleHint() && isParentVisible() && getActivity() != null) {
                lifecycle.onPageLeave();
            }

        } else {
            if (getUserVisibleHint() && isParentVisible() && getActivity() != null) {
                lifecycle.onPageEnter();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() == null) {
            return;
        }
        if (isVisibleToUser) {
            pageAppear();
        } else {
            // Passes true because the hint was just cleared, which would otherwise make the
            // visibility check fail and suppress the leave.
            pageDisAppear(true);
        }
    }

    /**
     * True when there is no parent fragment.
     */
    protected boolean isParentVisible() {
        Fragment parentFragment = getParentFragment();
        return parentFragment == null || (parentFragment.getUserVisibleHint() && !parentFragment.isHidden());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.onDestroy();
    }

    private void pageAppear() {
        if (getUserVisibleHint() && !isHidden() && isParentVisible() && getActivity() != null && !fragHiddenState) {
            lifecycle.onPageEnter();
        }
    }

    private void pageDisAppear(boolean isVisibleToUser) {
        if ((isVisibleToUser || (getUserVisibleHint() && !isHidden() && isParentVisible())) && getActivity() != null && !fragHiddenState) {
            lifecycle.onPageLeave();
        }
    }

}
