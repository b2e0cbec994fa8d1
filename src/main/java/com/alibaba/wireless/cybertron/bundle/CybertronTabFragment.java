package com.alibaba.wireless.cybertron.bundle;

/**
 * A cybertron page that is one tab of a pager: it loads its page only once it is the tab the
 * user sees.
 */
public class CybertronTabFragment extends CyberDataTrackFragment {

    @Override
    protected void loadPage() {
        if (isVisibleToUser()) {
            super.loadPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            loadPage();
        }
    }
}
