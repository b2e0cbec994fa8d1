/*
 * Reports page enter and leave events to DataTrack as the fragment becomes visible or hidden.
 * onResume and onHiddenChanged call pageAppear only when the fragment and its direct parent are
 * not hidden. onPause and hiding call pageDisappear only if mIsEnter shows that an enter was
 * recorded. Subclasses supply the page name through getPageName and can turn tracking off with
 * needBaseUt.
 */
package com.alibaba.wireless.detail.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.wireless.ut.DataTrack;
import com.ut.mini.UTAnalytics;

public class BaseDataTrackFragment extends Fragment {

    /**
     * Set by pageAppear and cleared by pageDisappear, it keeps each leave event paired with an
     * earlier enter.
     */
    protected boolean mIsEnter = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UTAnalytics.getInstance().getDefaultTracker().skipPageBack(this.getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isHidden() && isParentVisible() && getActivity() != null) {
            pageAppear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mIsEnter) {
            pageDisappear();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // This path checks the parent's visibility before an enter and mIsEnter before a leave.
        if (!isHidden()) {
            if (isParentVisible()) {
                pageAppear();
            }
        } else if (mIsEnter) {
            pageDisappear();
        }
    }

    /**
     * Only the immediate parent's hidden flag is checked. A fragment with no parent counts as
     * visible, and a hidden grandparent is not seen.
     */
    public boolean isParentVisible() {
        boolean bRet;
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            bRet = true;
        } else {
            if (parentFragment.isHidden()) {
                bRet = false;
            } else {
                bRet = true;
            }
        }
        return bRet;
    }

    protected void pageAppear() {
        if (needBaseUt()) {
            // This is set even when no activity is attached, so a later pause still reports a
            // leave.
            mIsEnter = true;
            FragmentActivity activity = getActivity();
            if (activity != null){
                DataTrack.getInstance().pageEnter(activity, getPageName());
                DataTrack.getInstance().updatePageName(activity, getPageName());

                // After the enter is recorded, the URL and nav_url extras on the activity's intent
                // are replaced with empty strings.
                if(null != activity.getIntent()) {
                    activity.getIntent().putExtra("URL", "");
                    activity.getIntent().putExtra("nav_url", "");
                }
            }
        }
    }

    protected void pageDisappear() {
        if (needBaseUt()) {
            mIsEnter = false;
            DataTrack.getInstance().pageLeave(getActivity());
        }
    }

    public String getPageName() {
        return "";
    }

    protected boolean needBaseUt() {
        return true;
    }
}
