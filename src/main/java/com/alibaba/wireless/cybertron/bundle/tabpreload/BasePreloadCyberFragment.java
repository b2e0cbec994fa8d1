package com.alibaba.wireless.cybertron.bundle.tabpreload;

import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment;

import java.util.List;

/**
 * A cybertron tab page that loads its page when shown, or ahead of that when the pager asks for
 * its position.
 */
public class BasePreloadCyberFragment extends CyberDataTrackFragment implements IPreloadFragment {

    protected int pageIndex = -1;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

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
            super.loadPage();
        }
    }

    @Override
    public void preload(List<Integer> positions) {
        if (positions.contains(pageIndex) && isAdded()) {
            super.loadPage();
        }
    }
}
