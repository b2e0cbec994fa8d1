/*
 * Builds a row of tab title views from an adapter and keeps their selection and the indicator's
 * position in step with a pager. onAttachToMagicIndicator rebuilds everything: a horizontal row of
 * titles inside a frame that also holds the indicator, wrapped in a HorizontalScrollView unless
 * adjust mode is on. The adapter, adjust mode and margins are read only during that call, so they
 * must be set before it. Afterwards onPageScrolled moves the indicator with the pager's offset,
 * onPageSelected updates the titles and centres the chosen one, and onLayout places the indicator
 * again once title positions are known.
 */
package com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles (scrolling sideways when they don't fit, or sharing the width by weight in
 * adjust mode) with an optional indicator under the selected one. Built from its adapter when a
 * MagicIndicator takes it.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private int mItemLeftMargin;
    private int mItemRightMargin;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    /**
     * Title views in the order they were added; only adapter titles that are Views are kept.
     */
    private final List<View> mTitles = new ArrayList<>();
    /**
     * Index of the selected title, or -1 before any selection.
     */
    private int mSelected = -1;
    /**
     * Last position and offset from onPageScrolled; an offset of 0 means the pager is at rest on a
     * page.
     */
    private int mScrollPosition;
    private float mScrollOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setItemLeftMargin(int itemLeftMargin) {
        mItemLeftMargin = itemLeftMargin;
    }

    public void setItemRightMargin(int itemRightMargin) {
        mItemRightMargin = itemRightMargin;
    }

    /**
     * Builds the titles and the indicator from the adapter; the first page starts selected.
     */
    public void onAttachToMagicIndicator() {
        // Everything from a previous build is dropped, so a second call rebuilds from the
        // adapter's current data.
        removeAllViews();
        mTitles.clear();
        mSelected = -1;
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout content = new FrameLayout(getContext());
        // In adjust mode the title row fills the width so the weights can share it; otherwise it
        // wraps its titles and may be wider than the screen.
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(
                mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to the scroller's width when the titles are
            // narrower, so the indicator's frame still spans the visible area.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Without an adapter the empty frame stays and nothing is selected.
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            // A title that is not a View is never added, so it is never selected or measured.
            if (!(title instanceof View)) {
                continue;
            }
            View view = (View) title;
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                // Width 0 with a weight: with weights 1, 1 and 2 the titles take a quarter, a
                // quarter and half of the row, margins aside.
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,
                        mAdapter.getTitleWeight(getContext(), i));
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            lp.leftMargin = mItemLeftMargin;
            lp.rightMargin = mItemRightMargin;
            mTitleContainer.addView(view, lp);
            mTitles.add(view);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        // The indicator fills the same frame as the titles and is added after them, so it draws
        // over the row and can reach under any title.
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With no titles this returns at once and mSelected stays -1.
        onPageSelected(0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Stored so onLayout can place the indicator again mid-swipe; the indicator itself moves
        // at once.
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        if (mIndicator != null) {
            mIndicator.onPositionChanged(mTitles, position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        int count = mTitles.size();
        // Out-of-range positions are ignored, and so is every position while no titles exist.
        if (position < 0 || position >= count) {
            return;
        }
        for (int i = 0; i < count; i++) {
            // The cast holds because only IPagerTitleView instances are put into mTitles.
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        mSelected = position;
        if (mScrollView != null) {
            View selected = mTitles.get(position);
            // Centres the selected title in the scroller: a title at left 400 that is 100 wide, in
            // a 360-wide scroller, gives 400 - (360 - 100) / 2 = 270. smoothScrollTo limits
            // targets past either end.
            mScrollView.smoothScrollTo(selected.getLeft() - (mScrollView.getWidth() - selected.getWidth()) / 2, 0);
        }
        // Mid-scroll, onPageScrolled already places the indicator, so it is moved here only when
        // the offset is 0.
        if (mIndicator != null && mScrollOffset == 0) {
            mIndicator.onPositionChanged(mTitles, position, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Title positions are known only now: place the indicator under the current page.
        if (mIndicator != null && !mTitles.isEmpty()) {
            // At rest the selected page is used; mid-swipe the stored position and offset are
            // used, so a relayout keeps the line where the pager is.
            mIndicator.onPositionChanged(mTitles, mSelected >= 0 && mScrollOffset == 0 ? mSelected : mScrollPosition,
                    mScrollOffset);
        }
    }
}
