/*
 * Builds a RecyclerView inside a SwipeRefreshLayout in code and forwards list calls to the inner
 * RecyclerView. An observer registered on the current adapter calls onDataChanged on full changes,
 * inserts and removes. onDataChanged stops the refresh spinner and shows the empty view when the
 * adapter has no rows, hiding it otherwise. Pull to refresh stays off until a listener is set.
 */
package com.alibaba.wireless.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taobao.uikit.feature.features.pullrefresh.RefreshController;

/**
 * A list: a RecyclerView inside a pull-to-refresh layout, with an empty view that shows while the
 * adapter has no rows.
 */
public class AliRecyclerView extends FrameLayout {

    public static final int LAYOUT_MANAGER_NONE = 0;
    public static final int LAYOUT_MANAGER_LINEAR = 1;
    public static final int LAYOUT_MANAGER_GRID = 2;
    public static final int LAYOUT_MANAGER_STAGGERED_GRID = 3;

    public interface OnPullToRefreshListener {
        void refresh();
    }

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private RefreshController.ScrollYListener mScrollYListener;

    /**
     * Only change, insert and remove are overridden, so moves and item-range changes leave the
     * empty view and the spinner as they are.
     */
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged();
        }
    };

    public AliRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public AliRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mRefreshLayout = new SwipeRefreshLayout(context);
        // The swipe gesture is off until setOnPullToRefreshListener supplies a listener.
        mRefreshLayout.setEnabled(false);
        mRecyclerView = new RecyclerView(context);
        mRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecyclerView.getLayoutManager();
    }

    /**
     * {@link #LAYOUT_MANAGER_LINEAR}, {@link #LAYOUT_MANAGER_GRID},
     * {@link #LAYOUT_MANAGER_STAGGERED_GRID} or {@link #LAYOUT_MANAGER_NONE}.
     */
    public int getLayoutManagerType() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the grid test must come first or grids
        // would be reported as linear.
        if (layoutManager instanceof GridLayoutManager) {
            return LAYOUT_MANAGER_GRID;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return LAYOUT_MANAGER_LINEAR;
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return LAYOUT_MANAGER_STAGGERED_GRID;
        }
        return LAYOUT_MANAGER_NONE;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mRecyclerView.getAdapter();
        // The observer moves with the adapter: it leaves the old one, so changes there no longer
        // touch this view, then joins the new one, and onDataChanged sets the empty view for the
        // new count.
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        mRecyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        onDataChanged();
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecyclerView.setItemAnimator(animator);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        mRecyclerView.setHasFixedSize(hasFixedSize);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.removeItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.addOnScrollListener(listener);
    }

    public void removeOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecyclerView.removeOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    /**
     * Whether the list shows its first row at the top (it cannot scroll further up).
     */
    public boolean isAtTop() {
        // canScrollVertically(-1) asks whether the list can still scroll toward its top; false
        // means it is already there.
        return !mRecyclerView.canScrollVertically(-1);
    }

    /**
     * The listener that follows the list's vertical scroll position.
     */
    public void registerScrollYListener(RefreshController.ScrollYListener listener) {
        mScrollYListener = listener;
    }

    /**
     * Pulling the list down calls the listener; the refresh indicator stops when the adapter's
     * data changes.
     */
    public void setOnPullToRefreshListener(final OnPullToRefreshListener listener) {
        // A null listener both disables the swipe and clears the callback.
        mRefreshLayout.setEnabled(listener != null);
        mRefreshLayout.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.refresh();
            }
        });
    }

    /**
     * The layout shown instead of the list while the adapter has no rows.
     */
    public void setEmptyView(int layoutId) {
        if (mEmptyView != null) {
            removeView(mEmptyView);
        }
        // Inflated with this frame as parent for its layout params but not attached, then added as
        // the last child so it draws above the refresh layout.
        mEmptyView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(mEmptyView);
        onDataChanged();
    }

    public void showEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(VISIBLE);
        }
    }

    public void hideEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
        }
    }

    private void onDataChanged() {
        // Every data change the observer reports ends the spinner, so a pull's refresh is shown as
        // done once the adapter notifies.
        mRefreshLayout.setRefreshing(false);
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // The count is every position the adapter reports, so extra rows such as an
        // AliRecyclerAdapter header count as content and keep the empty view hidden.
        if (adapter == null || adapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }
}
