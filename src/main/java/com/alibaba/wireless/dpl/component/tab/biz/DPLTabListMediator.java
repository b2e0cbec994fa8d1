/*
 * Keeps a DPLTabLayout and a RecyclerView in step, using mIndices to map each tab index to the
 * adapter position of the first item in that tab's section. A tab click sets mTabClickFlag. The
 * selection callback that follows scrolls the list to the mapped position, either smoothly with a
 * snap-to-start scroller or by a jump with an optional offset for that position. While the flag is
 * set, list scrolling leaves the tab selection alone; otherwise, dragging or settling selects the
 * tab whose start item comes first in view. attach checks the adapter, the tabs and the indices,
 * and updateMediatorWithNewIndices attaches again if the mediator is already attached.
 */
package com.alibaba.wireless.dpl.component.tab.biz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.dpl.component.tab.listener.OnTabSelectedCompositeListener;
import com.alibaba.wireless.dpl.component.tab.listener.OnTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class DPLTabListMediator {
    private SparseIntArray mAnchorOffset;
    private final RecyclerView mRecyclerView;
    /**
     * True from a tab click until the scroll it started is over; while true, onScrolled leaves the
     * tabs alone and onTabSelected acts.
     */
    private boolean mTabClickFlag = false;
    private final DPLTabLayout mTabLayout;
    /**
     * Chooses between an animated scroll and a jump when a clicked tab is selected.
     */
    private boolean mIsSmoothScroll = false;
    private RecyclerView.SmoothScroller mSmoothScroller;
    private OrientationHelper mOrientationHelper;
    /**
     * Last scroll state reported; only DRAGGING and SETTLING let scrolling change the tab.
     */
    private int mRecyclerState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Pixels of the first item that must show before its tab is picked while scrolling; 0 or less
     * turns the check off.
     */
    private int mMinSelectedVisibleSize = 0;
    /**
     * Set by attach and cleared by detach, so updateMediatorWithNewIndices knows whether to attach
     * again.
     */
    private boolean mIsAttached;

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
            mRecyclerState = scrollState;
            // A smooth scroll ends when the list goes idle, and that is where the click flag is
            // released; jumps release it in onTabSelected instead.
            if (mIsSmoothScroll && mRecyclerState == RecyclerView.SCROLL_STATE_IDLE) {
                mTabClickFlag = false;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Skips scroll-driven selection while a click-started scroll runs, so the sections it
            // passes do not flicker through the tabs.
            if (mTabClickFlag) {
                return;
            }

            // Any other layout manager throws, because the visible-item lookups below need a
            // LinearLayoutManager.
            if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                throw new RuntimeException("No LinearLayoutManager attached to the RecyclerView.");
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            int firstIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            // Fall back to the first partly visible item when none is fully visible
            if (firstIndex == RecyclerView.NO_POSITION) {
                firstIndex = linearLayoutManager.findFirstVisibleItemPosition();
            }
            // Only user drags and flings update the tabs.
            if (mRecyclerState == RecyclerView.SCROLL_STATE_DRAGGING || mRecyclerState == RecyclerView.SCROLL_STATE_SETTLING) {
                // Linear search over tab start positions; for example, with mIndices [0, 4, 9] and
                // first visible item 4, tab 1 is selected.
                for (int tabIndex = 0; tabIndex < mIndices.size(); tabIndex++) {
                    if (firstIndex == mIndices.get(tabIndex)) {
                        Tab tabAt = mTabLayout.getTabAt(tabIndex);
                        if (tabAt != null && !tabAt.isSelected()) {
                            // The minimum-visible check applies only here, not to the last-tab
                            // case below.
                            if (checkMinSelectedVisibleSize(linearLayoutManager, firstIndex)) {
                                tabAt.select();
                            }
                        }

                        // When the last section's start item is fully in view, the last tab wins,
                        // so it can be reached even if that item never becomes the first one in
                        // view; this runs only when the first visible item matched a tab.
                        int lastIndex = mIndices.size() - 1;
                        int lastCompletelyIndex = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        if (lastCompletelyIndex == mIndices.get(lastIndex)) {
                            tabAt = mTabLayout.getTabAt(lastIndex);
                            if (tabAt != null && !tabAt.isSelected()) {
                                tabAt.select();
                            }
                            return;
                        }
                    }
                }
            }

        }
    };

    private final OnTabSelectedCompositeListener mTabSelectedCompositeListener = new OnTabSelectedCompositeListener();
    private final OnTabSelectedListener mTabSelectedListener = new OnTabSelectedListener() {

        @Override
        public void onTabSelected(Tab tab) {
            // Selections that no click started, such as those made while scrolling, are ignored
            // here.
            if (!mTabClickFlag) {
                return;
            }
            int tabIndex = tab.getPosition();
            // A tab beyond the mapped positions releases the flag and scrolls nothing.
            if (tabIndex >= mIndices.size()) {
                mTabClickFlag = false;
                return;
            }

            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (null != layoutManager) {
                int position = mIndices.get(tabIndex);

                if (mIsSmoothScroll) {
                    // The one scroller is reused and given a new target on each click; the flag is
                    // released later, when onScrollStateChanged reports idle.
                    mSmoothScroller.setTargetPosition(position);
                    layoutManager.startSmoothScroll(mSmoothScroller);
                } else {
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager mLinearLayoutmanager = (LinearLayoutManager) layoutManager;
                        // The jump puts the item at the start edge plus any offset set for its
                        // position; the flag is cleared at once because a jump reports no idle
                        // state that would clear it later.
                        mLinearLayoutmanager.scrollToPositionWithOffset(position, getAnchorOffset(position));
                    }
                    mTabClickFlag = false;
                }
            }
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
            // Reselecting starts no scroll, so the click flag is released here.
            mTabClickFlag = false;
        }

        @Override
        public void onTabClicked(Tab tab) {
            // onTabSelected scrolls the list only while this flag is set.
            mTabClickFlag = true;
        }
    };

    // Adapter position of the first item belonging to each tab
    private final List<Integer> mIndices = new ArrayList<>();

    /**
     * With no indices given, each adapter item maps to its own tab: 5 items give [0, 1, 2, 3, 4];
     * a missing or empty adapter leaves the list empty.
     */
    public DPLTabListMediator(RecyclerView recyclerView, DPLTabLayout tabLayout) {
        this(recyclerView, tabLayout, null, true);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                mIndices.add(i);
            }
        }
    }

    public DPLTabListMediator(RecyclerView recyclerView, DPLTabLayout tabLayout, List<Integer> indices) {
        this(recyclerView, tabLayout, indices, true);
    }

    public DPLTabListMediator(RecyclerView recyclerView, DPLTabLayout tabLayout, List<Integer> indices, boolean smoothScroll) {
        mRecyclerView = recyclerView;
        mTabLayout = tabLayout;
        mIsSmoothScroll = smoothScroll;
        // Made whatever smoothScroll is, so that setSmoothScroll(true) can turn it on later.
        mSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // Snapping to start lines the target item up with the list's top edge.
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        if (indices != null && !indices.isEmpty()) {
            mIndices.addAll(indices);
        }
        addTabSelectedListener(mTabSelectedListener);
    }

    /**
     * Throws unless the RecyclerView has an adapter, the tab layout has tabs and there are no more
     * indices than tabs; fewer indices are allowed, and onTabSelected ignores tabs past the end.
     */
    public void attach() {
        if (mRecyclerView.getAdapter() == null) {
            throw new RuntimeException("Cannot attach with no Adapter provided to RecyclerView");
        }
        if (mTabLayout.getTabCount() == 0) {
            throw new RuntimeException("Cannot attach with no tabs provided to TabLayout");
        }

        if (mIndices.size() > mTabLayout.getTabCount()) {
            throw new RuntimeException("Cannot attach using more indices than the available tabs");
        }
        addTabSelectedListener(mTabSelectedListener);
        notifyIndicesChanged();
        mIsAttached = true;
    }

    private void notifyIndicesChanged() {
        // Installs the composite as the tab layout's listener, so the mediator's listener and any
        // added ones all get tab events through it.
        mTabLayout.setOnTabSelectedListener(mTabSelectedCompositeListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
    }

    public void detach() {
        clearListeners();
        mIsAttached = false;
    }

    /**
     * Removes all tab and scroll listeners.
     */
    private void clearListeners() {
        // This also empties the composite, which is why attach adds mTabSelectedListener back.
        mTabSelectedCompositeListener.clearTabSelectedListeners();
        mTabLayout.setOnTabSelectedListener(null);
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
    }

    public void reAttach() {
        // Detaching first removes the scroll listener, so attach does not register it twice.
        detach();
        attach();
    }

    /**
     * Sets the scroll offset used per adapter position when jumping to a tab.
     * @param anchorOffset offsets keyed by adapter position
     */
    public void setAnchorOffset(SparseIntArray anchorOffset) {
        mAnchorOffset = anchorOffset;
    }

    /**
     * Example: with offsets {5: -40}, position 5 jumps to an offset of -40 from the start edge and
     * every other position to 0.
     */
    private int getAnchorOffset(int position) {
        if (mAnchorOffset == null || mAnchorOffset.size() == 0) {
            return 0;
        } else {
            return mAnchorOffset.get(position, 0);
        }
    }

    /**
     * Sets the minimum visible size an item needs before its tab gets selected while scrolling.
     * @param minSelectedVisibleSize size in pixels, 0 or less to disable
     */
    public void setMinSelectedVisibleSize(int minSelectedVisibleSize) {
        this.mMinSelectedVisibleSize = minSelectedVisibleSize;
    }

    /**
     * Replaces the whole mapping by copying newIndices into mIndices; attaching again runs
     * attach's checks once more, so too many indices throw here.
     */
    public DPLTabListMediator updateMediatorWithNewIndices(List<Integer> newIndices) {
        mIndices.clear();
        mIndices.addAll(newIndices);
        if (mIsAttached) {
            reAttach();
        }
        return this;
    }

    public boolean isIsSmoothScroll() {
        return mIsSmoothScroll;
    }

    public void setSmoothScroll(boolean mIsSmoothScroll) {
        this.mIsSmoothScroll = mIsSmoothScroll;
    }

    public void addTabSelectedListener(OnTabSelectedListener listener) {
        mTabSelectedCompositeListener.addTabSelectedListener(listener);
    }

    public void removeTabSelectedListener(OnTabSelectedListener listener) {
        mTabSelectedCompositeListener.removeTabSelectedListener(listener);
    }

    /**
     * Caches the helper and builds a new one only when the layout manager changes.
     */
    private OrientationHelper getOrientationHelper(LinearLayoutManager layoutManager) {
        if (mOrientationHelper == null || mOrientationHelper.getLayoutManager() != layoutManager) {
            if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
                mOrientationHelper = OrientationHelper.createVerticalHelper(layoutManager);
            } else if (layoutManager.getOrientation() == OrientationHelper.HORIZONTAL) {
                mOrientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
        }
        return mOrientationHelper;
    }

    /**
     * Checks whether the item at the given position shows at least mMinSelectedVisibleSize
     * pixels, so that its tab may be selected.
     * @return true if the tab may be selected
     */
    private boolean checkMinSelectedVisibleSize(LinearLayoutManager layoutManager, int position) {
        if (mMinSelectedVisibleSize <= 0) {
            return true;
        }

        // An item with no laid-out view passes the check.
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return true;
        }

        OrientationHelper orientationHelper = getOrientationHelper(layoutManager);

        int recyclerStart = orientationHelper.getStartAfterPadding();

        int size = orientationHelper.getDecoratedMeasurement(view);

        // Part of the item still visible after the start of the list
        int selectedSize = orientationHelper.getDecoratedEnd(view) - recyclerStart;

        if (selectedSize >= size) {
            // Fully visible
            return true;
        }
        return !(selectedSize < mMinSelectedVisibleSize);
    }
}
