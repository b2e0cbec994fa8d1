package com.alibaba.wireless.cybertron.bundle;

import android.content.Context;

import com.alibaba.wireless.ut.DataTrack;

/**
 * A cybertron page that reports its page view: the page enters when the fragment is shown to the
 * user and leaves when it is hidden or paused. The spm of the page goes with it.
 */
public class CyberDataTrackFragment extends CybertronFragment {

    /** The page URL as the fragment was given it. */
    public String urlFromIntent;
    private boolean appeared;
    /** Whether the page is the one the user sees, kept as the visible hint and hidden state change. */
    protected boolean isVisibleToUser = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        urlFromIntent = url;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser()) {
            pageAppear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pageDisAppear(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isVisibleToUser = isVisibleToUser();
        if (hidden) {
            pageDisAppear(false);
        } else if (isResumed() && this.isVisibleToUser) {
            pageAppear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser();
        if (!isResumed()) {
            return;
        }
        if (isVisibleToUser) {
            pageAppear();
        } else {
            pageDisAppear(false);
        }
    }

    protected boolean isVisibleToUser() {
        return !isHidden() && getUserVisibleHint();
    }

    public void pageAppear() {
        if (appeared) {
            return;
        }
        appeared = true;
        DataTrack.getInstance().pageEnter(this, getPageName());
        if (mParamMap.get("spm") != null) {
            DataTrack.getInstance().updatePageProperty(this, "spm-cnt", mParamMap.get("spm"));
        }
    }

    /** force reports the leave even when the page was not seen to enter. */
    public void pageDisAppear(boolean force) {
        if (!appeared && !force) {
            return;
        }
        appeared = false;
        DataTrack.getInstance().pageLeave(this);
    }
}
