/*
 * FrameLayout with several states that shows one of four lazily built child views: empty, error,
 * loading or content. Each show call creates its view through the creator if the slot is empty,
 * adds and configures it the first time it has no parent, then makes it visible and every other
 * built view GONE. showContent also notifies the content RecyclerView's adapter. The load-more
 * calls toggle a reserved trailing item by polling every 100 ms until that item is laid out, and
 * the shared flag mIsShowLoadMore decides which of the two pending runnables may act.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.feedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.system.SystemUtil;

import java.util.List;

/**
 * @Description feed流的多态容器, 实现四种状态的视图展示
 */
public class FeedMultiContainer
        extends FrameLayout implements IFeedMultiContainer {

    /**
     * These indexes are the slots of mViewArray and also the cases in the creator and config
     * switches, so all three must stay in step.
     */
    static final int EMPTY_INDEX = 0;
    static final int ERROR_INDEX = 1;
    static final int LOADING_INDEX = 2;
    static final int CONTENT_INDEX = 3;

    /**
     * There is one slot per index. A slot stays null until its state is first shown while a
     * creator is set.
     */
    View[] mViewArray = new View[4];

    IFeedMultiContentCreator mFeedMultiContentCreator;

    IFeedMultiContentConfig mFeedMultiContentConfig;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FeedMultiContainer(@NonNull Context context) {
        this(context, null);
    }

    public FeedMultiContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FeedMultiContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The load-more runnables re-post themselves, so they are removed on detach to stop
        // polling a detached view.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                removeCallbacks(mShowLoadMoreRunnable);
                removeCallbacks(mHideLoadMoreRunnable);
            }
        });
    }

    @Override
    public void setContentCreator(IFeedMultiContentCreator creator) {
        mFeedMultiContentCreator = creator;
    }

    @Override
    public void setContentConfig(IFeedMultiContentConfig config) {
        mFeedMultiContentConfig = config;
    }

    @Override
    public void showEmpty() {
        showViewInner(EMPTY_INDEX);
    }

    @Override
    public void showError() {
        showViewInner(ERROR_INDEX);
    }

    @Override
    public void showLoading() {
        showViewInner(LOADING_INDEX);
    }

    private boolean mIsShowLoadMore = false;   // 标记是否需要显示loadMore item

    @Override
    public void showLoadMore() {
        // The flag is set before posting, so an older hide run that still fires returns early. A
        // quick show/hide pair ends in whichever call came last.
        mIsShowLoadMore = true;
        removeCallbacks(mHideLoadMoreRunnable);
        postDelayed(mShowLoadMoreRunnable, 100);
    }

    @Override
    public void hideLoadMore() {
        // This mirrors showLoadMore: clearing the flag stops any show run that is still queued.
        mIsShowLoadMore = false;
        removeCallbacks(mShowLoadMoreRunnable);
        postDelayed(mHideLoadMoreRunnable, 100);
    }

    @Override
    public void showRefreshing(boolean isRefreshing) {

    }

    @Override
    public void showContent(List datas, boolean isRefresh) {
        // The content view becomes visible before the adapter is notified. A refresh redraws
        // everything, while a load inserts only the new page.
        showViewInner(CONTENT_INDEX);
        if (isRefresh) {
            handleRefreshSuccess(datas);
        } else {
            handleLoadSuccess(datas);
        }
    }

    @Override
    public boolean isContentEmpty() {
        // Content that was never built counts as empty. A RecyclerView with no adapter, or with 0
        // or 1 items, also counts as empty, since one trailing item beyond the data is assumed
        // (the 10000 view type below). Any other content view never counts as empty.
        if (mViewArray[CONTENT_INDEX] == null) {
            return true;
        }
        if (mViewArray[CONTENT_INDEX] instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) mViewArray[CONTENT_INDEX];
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            return (adapter == null || adapter.getItemCount() <= 1);
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mShowLoadMoreRunnable);
        removeCallbacks(mHideLoadMoreRunnable);
    }

    @Override
    public View getContentView() {
        return mViewArray[CONTENT_INDEX];
    }

    private void showViewInner(int index) {
        // The order matters: the view must exist before it can be added, and must be added before
        // its visibility is switched.
        createViewIfNeed(index);
        addIfNeed(index);
        show(index);
    }

    private void createViewIfNeed(int index) {
        if (mViewArray[index] != null) {
            return;
        }
        if (mFeedMultiContentCreator != null) {
            mViewArray[index] = createViewByCreator(index);
        }
    }

    private void addIfNeed(int index) {
        // Assumes the slot is filled, which requires a creator to be set before this state is
        // first shown. Config runs only on this first add, so a config set later is not applied to
        // views already added.
        if (mViewArray[index].getParent() == null) {
            addView(mViewArray[index], -1, -1);
            configView(index);
        }
    }

    private View createViewByCreator(int index) {
        View result = null;
        // An index outside the four constants yields null.
        switch (index) {
            case EMPTY_INDEX:
                result = mFeedMultiContentCreator.createEmptyView();
                break;
            case ERROR_INDEX:
                result = mFeedMultiContentCreator.createErrorView();
                break;
            case LOADING_INDEX:
                result = mFeedMultiContentCreator.createLoadingView();
                break;
            case CONTENT_INDEX:
                result = mFeedMultiContentCreator.createContentView();
                break;
        }
        return result;
    }

    private void configView(int index) {
        // Without a config, views are added exactly as the creator built them.
        if (mFeedMultiContentConfig == null) {
            return;
        }
        switch (index) {
            case EMPTY_INDEX:
                mFeedMultiContentConfig.configEmptyView(mViewArray[index]);
                break;
            case ERROR_INDEX:
                mFeedMultiContentConfig.configErrorView(mViewArray[index]);
                break;
            case LOADING_INDEX:
                mFeedMultiContentConfig.configLoadingView(mViewArray[index]);
                break;
            case CONTENT_INDEX:
                mFeedMultiContentConfig.configContentView(mViewArray[index]);
                break;
        }
    }

    private void show(int index) {
        // Slots that were never built are skipped, so only existing views are toggled.
        for (int i = 0; i < mViewArray.length; i++) {
            if (mViewArray[i] != null) {
                mViewArray[i].setVisibility(i == index ? VISIBLE : GONE);
            }
        }
    }

    private void handleRefreshSuccess(List list) {
        if (!(mViewArray[CONTENT_INDEX] instanceof RecyclerView)) {
            return;
        }
        final RecyclerView recyclerView = (RecyclerView) mViewArray[CONTENT_INDEX];
        // A refresh ignores the list's size: it jumps to the top and redraws the whole adapter.
        recyclerView.scrollToPosition(0);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void handleLoadSuccess(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (!(mViewArray[CONTENT_INDEX] instanceof RecyclerView)) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) mViewArray[CONTENT_INDEX];
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            if (list.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                // The page size decides the update. With 10 new items and an adapter count of 11,
                // this is the first page plus the trailing item, so everything is redrawn. With a
                // count of 31, the 10 items are inserted at 31 - 10 - 1 = 20, just before the
                // trailing item.
                if (adapter.getItemCount() == list.size() + 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(adapter.getItemCount() - list.size() - 1, list.size());
                }
            }
        }
    }

    /**
     * Exits if a later hideLoadMore cleared the flag. Otherwise it retries every 100 ms until the
     * trailing holder is found, and stops once the hosting activity is finishing.
     */
    private Runnable mShowLoadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mIsShowLoadMore) {
                return;
            }
            boolean isDone = doShowLoadMore();
            if (!isDone && !SystemUtil.isActivityFinish(getContext())) {
                postDelayed(mShowLoadMoreRunnable, 100);
            }
        }
    };

    /**
     * Counterpart of the show runnable: it exits as soon as showLoadMore has set the flag again.
     */
    private Runnable mHideLoadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsShowLoadMore) {
                return;
            }
            boolean isDone = doHideLoadMore();
            if (!isDone && !SystemUtil.isActivityFinish(getContext())) {
                postDelayed(mHideLoadMoreRunnable, 100);
            }
        }
    };

    /**
     * 不限容器，仅限于recyclerView的 adapter 中有 10000 预留的位置显示
     */
    private boolean doShowLoadMore() {
        // Expects a RecyclerView content view whose layout manager is a LinearLayoutManager.
        // Returns true only once the last adapter position has a bound holder, which ends the
        // polling.
        if (!(mViewArray[CONTENT_INDEX] instanceof RecyclerView)) {
            return false;
        }
        RecyclerView recyclerView = (RecyclerView) mViewArray[CONTENT_INDEX];
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && layoutManager != null) {
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // The last or second-to-last item must be visible. For example, with 21 items
            // lastVisibleItemPosition must be at least 19.
            if (lastVisibleItemPosition >= adapter.getItemCount() - 2) {
                try {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
                    if (holder != null) {
                        // Only the reserved view type is made visible. A holder of another type is
                        // left as it is, but still counts as done.
                        if (holder.getItemViewType() == 10000) {
                            holder.itemView.setVisibility(View.VISIBLE);
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 不限容器，仅限于recyclerView的 adapter 中有 10000 预留的位置显示
     */
    private boolean doHideLoadMore() {
        if (!(mViewArray[CONTENT_INDEX] instanceof RecyclerView)) {
            return false;
        }
        RecyclerView recyclerView = (RecyclerView) mViewArray[CONTENT_INDEX];
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (layoutManager != null && adapter != null) {
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Hiding is stricter than showing: the very last position must be visible, for example
            // position 20 when there are 21 items.
            if (lastVisibleItemPosition == adapter.getItemCount() - 1) {
                try {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
                    if (holder != null) {
                        if (holder.getItemViewType() == 10000) {
                            holder.itemView.setVisibility(View.GONE);
                        }
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
