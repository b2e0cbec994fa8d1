/*
 * Base page for one item in the pager. The adapter injects the item, position, global params and
 * controller before the fragment is shown, and the lifecycle and visibility callbacks decide when
 * the page counts as entered or left for tracking. A page appears only when it is resumed, visible
 * to the user, not hidden, and its parent fragment is visible too. mIsEnter records the entry, so
 * each lifecycle path reports a leave only after an enter. Subclasses supply the page name and may
 * turn tracking off through needBaseUt.
 */
package com.alibaba.wireless.video.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.ut.DataTrack;
import com.ut.mini.UTAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * 抽象视频Fragment
 */
public abstract class BaseMediaFragment<Item> extends Fragment {

    protected Item mData;
    protected int adapterPosition;
    /**
     * True between pageAppear and pageDisAppear; stays false whenever needBaseUt returns false.
     */
    protected boolean mIsEnter;
    protected Map<String, String> globalParams = new HashMap<>();
    protected MediaController<Item> mController;

    public final void setData(Item data) {
        mData = data;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public void setGlobalParams(Map<String, String> globalParams) {
        if (globalParams != null) {
            this.globalParams = globalParams;
        }
    }

    public void setController(MediaController<Item> controller) {
        this.mController = controller;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UTAnalytics.getInstance().getDefaultTracker().skipPageBack(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // All four conditions must hold, so a page resumed while off-screen or inside a hidden
        // parent is not tracked as entered.
        if (getUserVisibleHint() && !isHidden() && isParentVisible() && getActivity() != null) {
            pageAppear();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (isParentVisible()) {
                pageAppear();
            }
        } else if (mIsEnter) {
            pageDisAppear();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Checked before super runs, while the old hint still stands. Only a resumed page reports
        // here; a page that is not resumed waits for onResume.
        if (isResumed()) {
            if (isVisibleToUser && isParentVisible()) {
                pageAppear();
            } else if (mIsEnter) {
                pageDisAppear();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            if (mIsEnter) {
                pageDisAppear();
            }
        }
    }

    protected void pageAppear() {
        if (!needBaseUt()) {
            return;
        }
        mIsEnter = true;
        DataTrack.getInstance().pageEnter(getActivity(), getPageName());

        DataTrack.getInstance().updatePageName(getActivity(), getPageName());

        if (getActivity() != null && getActivity().getIntent() != null) {
            // Clears the URL extras on the host activity's intent after page entry is tracked.
            getActivity().getIntent().putExtra("URL", "");
            getActivity().getIntent().putExtra("nav_url", "");
        }
    }

    protected void pageDisAppear() {
        if (!needBaseUt()) {
            return;
        }
        mIsEnter = false;
        DataTrack.getInstance().pageLeave(getActivity());
    }

    public abstract String getPageName();

    protected boolean needBaseUt() {
        return true;
    }

    protected boolean isParentVisible() {
        Fragment parentFragment = getParentFragment();
        // A top-level fragment counts as visible; a nested one needs its parent to have a visible
        // hint and not be hidden.
        return parentFragment == null || (parentFragment.getUserVisibleHint() && !parentFragment.isHidden());
    }
}
