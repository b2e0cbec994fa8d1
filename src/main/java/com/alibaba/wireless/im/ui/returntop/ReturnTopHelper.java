/*
 * Tracks a RecyclerView's vertical scroll and, once the summed scroll reaches page screen heights,
 * inflates a small return-to-top button into the given root view. Tapping the button jumps the
 * list to position 0 and hides the button. While the list is not idle, the button slides half off
 * the right edge and fades to half alpha, and it slides back when scrolling stops. The scroll
 * listener is registered by the constructor, and onDestroy must be called to remove it.
 */
package com.alibaba.wireless.im.ui.returntop;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;

public class ReturnTopHelper {
    private final RecyclerView mRecyclerView;
    private RecyclerView.OnScrollListener mScrollListener;
    private Context mContext;
    /**
     * Horizontal slide distance in pixels; it stays 0 until the button is created in
     * changeVisibilityStatus.
     */
    private int moveDistance = 0;
    // 当前滑动过的距离
    private int mDy = 0;
    // 当前屏幕高度
    private int height = 0;

    /**
     * Multiplier on the screen height for the show threshold, read on every scroll. For example,
     * page 1.5 on a 2000 px screen shows the button after 3000 px of scroll.
     */
    public void setPage(float page) {
        this.page = page;
    }

    // 页
    private float page = 1.0f;

    private FrameLayout mReturnTopLayout;
    private ViewGroup rootView;

    public ReturnTopHelper(Context mContext, RecyclerView mRecyclerView, ViewGroup rootView) {
        this.mContext = mContext;
        this.mRecyclerView = mRecyclerView;
        this.rootView = rootView;
        init();
    }

    private void init() {
        // Uses the whole display height from the system resources, not the RecyclerView's own
        // height.
        height = Resources.getSystem().getDisplayMetrics().heightPixels;
        initListener();
    }

    private void initListener() {
        // Keeps a single listener instance, so addOnScrollListener and removeOnScrollListener in
        // onDestroy use the same object.
        if (mScrollListener == null) {
            mScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (null != mReturnTopLayout) {
                        // The button is half-hidden in any non-idle state, both dragging and
                        // settling, and restored only on idle.
                        changeHalfHiddenStatus(newState != RecyclerView.SCROLL_STATE_IDLE);
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Upward scrolls give negative dy, so scrolling back above the threshold hides
                    // the button again. With height 2000 and page 1, the button appears once the
                    // sum reaches 2000.
                    mDy += dy;
                    changeVisibilityStatus(mDy >= height * page);
                }
            };
        }

        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(mScrollListener);
        }
    }

    /**
     * Jumps without animation and resets mDy, so the threshold is counted from the top again.
     */
    public void returnTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }

        if (null != mReturnTopLayout) {
            mReturnTopLayout.setVisibility(View.GONE);
        }

        mDy = 0;
    }

    /**
     * Removes the listener and drops the context and root references. The inflated button is not
     * removed from the root view.
     */
    public void onDestroy() {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }

        mContext = null;
        rootView = null;
    }

    // 当前的隐藏状态
    private boolean currentHideState;

    /**
     * After the equality check, hidden always equals !currentHideState, so this animates towards
     * the requested state and then records it.
     */
    private void changeHalfHiddenStatus(boolean hidden) {
        // 两次状态相同，则不需要处理
        if (hidden == currentHideState) {
            return;
        }
        animSlide(!currentHideState);
        currentHideState = !currentHideState;
    }

    /**
     * Plays alpha and translationX together over 500 ms from fixed start values, not from the
     * view's current alpha or offset.
     */
    private void animSlide(boolean hide) {
        if (mReturnTopLayout == null) {
            return;
        }
        ObjectAnimator animAlpha;
        ObjectAnimator animSlide;
        if (hide) {
            animAlpha = ObjectAnimator.ofFloat(mReturnTopLayout, "alpha", 1, 0.5f);
            animSlide = ObjectAnimator.ofFloat(mReturnTopLayout, "translationX", 0, moveDistance);
        } else {
            animAlpha = ObjectAnimator.ofFloat(mReturnTopLayout, "alpha", 0.5f, 1);
            animSlide = ObjectAnimator.ofFloat(mReturnTopLayout, "translationX", moveDistance, 0);
        }


        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animSlide, animAlpha);
        animSet.setDuration(500);
        animSet.start();
    }

    /**
     * The button is inflated lazily the first time the threshold is reached and reused afterwards.
     * Falling below the threshold makes it INVISIBLE, while returnTop makes it GONE.
     */
    private void changeVisibilityStatus(boolean visibility) {
        if (visibility) {
            if (mReturnTopLayout == null) {
                // Inflated without a parent, so its layout params are set explicitly below before
                // it is added.
                mReturnTopLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.return_top_layout, null);
                mReturnTopLayout.setOnClickListener(view -> returnTop());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DisplayUtil.dipToPixel(36), DisplayUtil.dipToPixel(36));
                // Places the button at the bottom-right corner, 20 dp above the bottom and 6 dp
                // from the right edge.
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                params.bottomMargin = DisplayUtil.dipToPixel(20);
                params.rightMargin = DisplayUtil.dipToPixel(6);
                mReturnTopLayout.setLayoutParams(params);
                if (rootView != null) {
                    rootView.addView(mReturnTopLayout);
                }

                // Half the width plus the right margin; for example, 108 px and 18 px give 54 + 18
                // = 72, so the slide moves half the button past the edge.
                moveDistance = params.width / 2 + params.rightMargin;
            }

            mReturnTopLayout.setVisibility(View.VISIBLE);
            // Raises the button above siblings of the root view that were added after it.
            mReturnTopLayout.bringToFront();
        } else {
            if (null != mReturnTopLayout) {
                mReturnTopLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
