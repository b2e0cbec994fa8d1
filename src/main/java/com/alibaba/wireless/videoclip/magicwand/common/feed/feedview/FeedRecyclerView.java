/*
 * RecyclerView that reports item exposure to an OnItemExposureListener; an item counts as visible
 * when at least mVisibleRatio of its area is on screen. Checks run when scrolling settles to idle
 * and 300 ms after onShow. Each check computes the visible position range, trims partly shown
 * items from both ends, and compares the result with the last reported range in mRange. It fires
 * false for positions that left and true for positions that entered. onHide reports the whole
 * stored range as hidden and resets it, so the next check reports everything again.
 */
package com.alibaba.wireless.videoclip.magicwand.common.feed.feedview;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;

/**
 * @Description 支持item曝光检查的共用rv
 */
public class FeedRecyclerView extends RecyclerView {

    /**
     * Called once per position per change: true when the position enters the trimmed range, false
     * when it leaves or on onHide.
     */
    public interface OnItemExposureListener {
        void onItemVisible(RecyclerView recyclerView, boolean isVisible, int itemPosition);
    }

    private OnItemExposureListener mOnItemExposureListener;

    /**
     * The last reported range, inclusive. A value of -1 means none, and the i >= 0 checks skip it.
     */
    private int[] mRange = {-1, -1};
    /**
     * Scratch rect shared by the whole-view and per-item visibility checks. It is only meaningful
     * right after getGlobalVisibleRect.
     */
    private Rect mTmpRect = new Rect();
    private float mVisibleRatio = 0.5f;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public FeedRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public void setOnItemExposureListener(OnItemExposureListener onItemExposureListener) {
        mOnItemExposureListener = onItemExposureListener;
    }

    public void onShow() {
        // The check runs on a delayed task, and handleItemExpose returns early if the view has
        // been hidden by then.
        ThreadManager.postDelayed(2, new Runnable() {
            @Override
            public void run() {
                handleItemExpose();
            }
        }, 300);
    }

    public void onHide() {
        for (int i = mRange[0]; i <= mRange[1]; i++) {
            if (i >= 0 && mOnItemExposureListener != null) {
                mOnItemExposureListener.onItemVisible(this, false, i);
            }
        }
        // Resetting makes the next check treat every visible item as newly shown.
        mRange[0] = -1;
        mRange[1] = -1;
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == SCROLL_STATE_IDLE) {
                    handleItemExpose();
                }
            }
        });
    }

    private void handleItemExpose() {
        // Nothing is reported unless the view is shown and at least partly on screen, and mRange
        // is left unchanged.
        if (getVisibility() == VISIBLE && isShown()) {
            if (!getGlobalVisibleRect(mTmpRect)) {
                return;
            }
        } else {
            return;
        }
        try {
            int[] range = new int[2];
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            // Any other layout manager leaves range as {0, 0}.
            if (layoutManager instanceof LinearLayoutManager) {
                range = findRangeLinear((LinearLayoutManager) layoutManager);
            } else if (layoutManager instanceof GridLayoutManager) {
                range = findRangeGrid((GridLayoutManager) layoutManager);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                range = findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
            }
            if (range == null || range.length < 2) {
                return;
            }
            Log.d("FeedRecyclerView", "visible item range [" + range[0] + " -> " + range[1] + "]");
            // leftIndex starts past the end and rightIndex at the end, so if no item passes the
            // area check, rightIndex < leftIndex and the check stops. For example, a raw range [3,
            // 8] whose items 3 and 8 are under half shown becomes [4, 7]. An empty list, [-1, -1],
            // also stops here.
            int leftIndex = range[1] + 1;
            int rightIndex = range[1];

            for (int i = range[0]; i <= range[1]; i++) {
                if (checkViewShowLogic(layoutManager, i)) {
                    leftIndex = i;
                    break;
                }
            }
            for (int i = range[1]; i >= range[0]; i--) {
                if (checkViewShowLogic(layoutManager, i)) {
                    rightIndex = i;
                    break;
                }
            }

            if (rightIndex < leftIndex) {
                return;
            }

            range[0] = leftIndex;
            range[1] = rightIndex;
            Log.d("FeedRecyclerView", "adjust visible item range [" + range[0] + " -> " + range[1] + "]");
            // For example, with a stored range [2, 5] and a new range [4, 7], this loop reports 2
            // and 3 as hidden, and the next loop reports 6 and 7 as visible. Positions 4 and 5 are
            // not reported again.
            for (int i = mRange[0]; i <= mRange[1]; i++) {
                if (i >= 0) {
                    if (i > range[1] || i < range[0]) {
                        if (mOnItemExposureListener != null) {
                            mOnItemExposureListener.onItemVisible(this, false, i);
                        }
                    }
                }
            }
            for (int i = range[0]; i <= range[1]; i++) {
                if (i >= 0) {
                    if (i > mRange[1] || i < mRange[0]) {
                        if (mOnItemExposureListener != null) {
                            mOnItemExposureListener.onItemVisible(this, true, i);
                        }
                    }
                }
            }
            // The stored range is replaced only after both loops, because both compare against the
            // old range.
            mRange = range;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断该位置的view可见面积是否达到其面积的 mVisibleRatio
     */
    private boolean checkViewShowLogic(RecyclerView.LayoutManager layoutManager, int index) {
        // With the 0.5 ratio, a 100 x 200 item needs 10000 visible pixels. A 100 x 120 visible
        // rect (12000) passes, while 100 x 90 (9000) does not. Positions that are not laid out,
        // and views of zero size, fail.
        View target = layoutManager.findViewByPosition(index);
        if (target == null) {
            return false;
        }
        int w = target.getWidth();
        int h = target.getHeight();
        if (w > 0 && h > 0) {
            if (!target.getGlobalVisibleRect(mTmpRect)) {
                return false;
            }
            float showArea = w * h * mVisibleRatio;
            int showW = mTmpRect.right - mTmpRect.left;
            int showH = mTmpRect.bottom - mTmpRect.top;
            return showArea <= showW * showH;
        }
        return false;
    }

    // find linear layout visible range.
    private int[] findRangeLinear(LinearLayoutManager lm) {
        int firstVisibleItem = lm.findFirstVisibleItemPosition();
        int lastVisibleItem = lm.findLastVisibleItemPosition();
        return new int[]{firstVisibleItem, lastVisibleItem};
    }

    // find grid layout visible range.
    private int[] findRangeGrid(GridLayoutManager lm) {
        int firstVisibleItem = lm.findFirstVisibleItemPosition();
        int lastVisibleItem = lm.findLastVisibleItemPosition();
        return new int[]{firstVisibleItem, lastVisibleItem};
    }

    // find staggered layout visible range.
    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager lm) {
        int[] firstVisibleItemPositions = new int[lm.getSpanCount()];
        int[] lastVisibleItemPositions = new int[lm.getSpanCount()];
        lm.findFirstVisibleItemPositions(firstVisibleItemPositions);
        lm.findLastVisibleItemPositions(lastVisibleItemPositions);
        return findRange(firstVisibleItemPositions, lastVisibleItemPositions);
    }

    // return min & max item position in staggered layout.
    private int[] findRange(int[] firstVisibleItemPositions, int[] lastVisibleItemPositions) {
        // Takes the smallest first position and the largest last position over all spans. For
        // example, firsts [4, 3] and lasts [9, 10] give [3, 10].
        int minFirstVisibleItemPosition = firstVisibleItemPositions[0];
        int maxLastVisibleItemPosition = lastVisibleItemPositions[0];
        for (int i = 1; i < firstVisibleItemPositions.length; i++) {
            if (minFirstVisibleItemPosition > firstVisibleItemPositions[i]) {
                minFirstVisibleItemPosition = firstVisibleItemPositions[i];
            }
        }
        for (int i = 1; i < lastVisibleItemPositions.length; i++) {
            if (maxLastVisibleItemPosition < lastVisibleItemPositions[i]) {
                maxLastVisibleItemPosition = lastVisibleItemPositions[i];
            }
        }
        return new int[]{minFirstVisibleItemPosition, maxLastVisibleItemPosition};
    }
}
