/*
 * A ViewGroup that overlays a circular loading indicator on one content child and turns a downward
 * drag, made while that child cannot scroll up, into pull-to-refresh. onInterceptTouchEvent
 * watches down and move events and claims the gesture once vertical travel passes the touch slop.
 * onTouchEvent then maps the drag to the indicator's arc, offset, scale and alpha. On release it
 * either fires the refresh listener and animates into an endless spin, or hides the indicator.
 * setRefreshing drives the same loading state from code, sharing mState and mAnimator with the
 * touch path, and mTarget must be set before any gesture is intercepted.
 */
package com.alibaba.wireless.videoclip.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;

/**
 * 自定义刷新
 */
public class PullRefreshLayout extends ViewGroup {

    /**
     * Length in milliseconds of the shrink played by stopLoading.
     */
    private final static long DOWN_ANIMATION_DURATION = 250;
    /**
     * mState moves idle to dragging in onInterceptTouchEvent, dragging to loading or idle on
     * release, and loading to idle in stopLoading.
     */
    private final static int STATE_IDLE = 0;
    private final static int STATE_DRAGGING = 1;
    private final static int STATE_LOADING = 2;

    private final static int INVALID_POINTER = -1;
    /** 阻尼 */
    private static final float SENSITIVITY = 0.5f;

    /** 拖拽判定 */
    private int mTouchSlot;
    /** 触发刷新最大距离 */
    private float mMaxDistance = 0;
    /** 下拉到多少距离悬停 */
    private float mSuspendDistance = 0;
    /** 刷新View */
    private CircularLoadingView mLoadingView;

    /**
     * Last coordinates of the tracked pointer; the deltas accumulate travel since ACTION_DOWN, and
     * mDeltaY keeps growing through onTouchEvent moves to drive pull progress.
     */
    private float mLastY = 0;
    private float mLastX = 0;
    private float mDeltaY = 0;
    private float mDeltaX = 0;
    /**
     * True while the pull is past the trigger point; read on release to choose between refreshing
     * and cancelling.
     */
    private boolean mIsTrigger = false;
    private int mState = STATE_IDLE;
    private int mPointer = INVALID_POINTER;
    /**
     * Side length in pixels of the square indicator, used by onLayout.
     */
    private int loaddingViewSize ;

    /**
     * Content whose scroll position decides whether a pull may start; while null, no gesture is
     * intercepted.
     */
    private View mTarget = null;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = null;

    /**
     * Shrinks the indicator from scale 1 to 0 when loading stops; its listener reads mLoadingView,
     * which is assigned further down, before the animator can run.
     */
    private ValueAnimator downAnimator;
    //刷新动画
    private Animator mAnimator = null;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlot = config.getScaledTouchSlop();

        // The indicator's offset reaches 50dp at full pull and hovers at 36dp while loading.
        mMaxDistance = DensityUtil.dip2px(context, 50f);
        mSuspendDistance = DensityUtil.dip2px(context, 36f);
        loaddingViewSize = DensityUtil.dip2px(context, 40f);
        downAnimator = ValueAnimator.ofFloat(1f, 0);
        downAnimator.setDuration(DOWN_ANIMATION_DURATION);
        downAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                mLoadingView.setScaleX(value);
                mLoadingView.setScaleY(value);
            }
        });


        // The indicator starts invisible, turned a quarter turn counterclockwise, and is the first
        // child added.
        mLoadingView = new CircularLoadingView(context);
        mLoadingView.setAlpha(0f);
        mLoadingView.setRotation(-90);
        addView(mLoadingView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onLayout places children by the layout's bounds rather than their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    public void setArcColor(int arcColor) {
        mLoadingView.setCircleColor(arcColor);
    }

    /**
     * Moving the indicator to the end of the child order makes it draw above the content; with
     * several other children, the last one becomes mTarget.
     */
    public void findPullTargetView() {
        bringChildToFront(mLoadingView);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (!child.equals(mLoadingView)) {
                mTarget = child;
            }
        }
    }

    public void setPullTargetView(View view) {
        mTarget = view;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                if (child.equals(mLoadingView)) {
                    // The indicator is centred horizontally at the top, e.g. width 1080 and size
                    // 120 give left 480 and right 600; content fills the whole layout.
                    child.layout(( (r - l) - loaddingViewSize) / 2, 0, ((r - l) + loaddingViewSize) / 2, loaddingViewSize);
                } else {
                    child.layout(0, 0, r - l, b - t);
                }
            }
        }
    }

    /**
     * Lets the target veto the pull: a true canPullDown leaves the gesture to the target.
     */
    interface ScrollingView {
        boolean canPullDown();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mTarget == null) {
            return false;
        }

        //子View可以处理,手势不需要处理
        if (mTarget instanceof ScrollingView &&
                ((ScrollingView)mTarget).canPullDown()) {
            return false;
        }

        // A true result for -1 means the content is not at its top, so a pull may start only at
        // the top.
        if (ViewCompat.canScrollVertically(mTarget, -1)) {
            return false;
        }

        // No new drag starts while one is in progress or while loading.
        if (mState != STATE_IDLE) {
            return false;
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                mPointer = MotionEventCompat.getPointerId(ev, 0);
                mLastY = MotionEventCompat.getY(ev, 0);
                mLastX = MotionEventCompat.getX(ev, 0);
                mDeltaY = 0;
                mDeltaX = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                int index = MotionEventCompat.findPointerIndex(ev, mPointer);
                if (index >= 0) {
                    float y = MotionEventCompat.getY(ev, index);
                    float x = MotionEventCompat.getX(ev, index);
                    mDeltaY += y - mLastY;
                    mDeltaX += x - mLastX;
                    mLastY = y;
                    mLastX = x;
                    // Dragging begins when downward travel exceeds both the slop and the
                    // horizontal travel, e.g. slop 24, dy 30, dx 10; returning true then diverts
                    // later events to onTouchEvent.
                    if (mDeltaY > mTouchSlot && mDeltaY > Math.abs(mDeltaX)) {
                        mState = STATE_DRAGGING;
                    }
                }
                break;
        }
        return mState == STATE_DRAGGING;

    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Outside a drag only ACTION_DOWN is consumed, so the layout keeps receiving the rest of
        // the gesture.
        if(mState != STATE_DRAGGING && e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(e);
        }

        switch (MotionEventCompat.getActionMasked(e)) {
            case MotionEvent.ACTION_DOWN:
                break;

            // A new finger takes over tracking; resetting mLastY avoids a jump in mDeltaY.
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = MotionEventCompat.getActionIndex(e);
                mPointer = MotionEventCompat.getPointerId(e, index);
                mLastY = MotionEventCompat.getY(e, index);
            } break;

            case MotionEvent.ACTION_POINTER_UP: {
                final int index = MotionEventCompat.getActionIndex(e);
                final int pointerId = MotionEventCompat.getPointerId(e, index);
                if (pointerId == mPointer) {
                    // When the tracked finger lifts, tracking moves to index 1 if it was index 0,
                    // otherwise to index 0.
                    final int newIndex = index == 0 ? 1 : 0;
                    mPointer = MotionEventCompat.getPointerId(e, newIndex);
                    mLastY = MotionEventCompat.getY(e, newIndex);
                }
            } break;

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(e, mPointer);
                if (index < 0) {
                    return true;
                }
                final float y = MotionEventCompat.getY(e, index);
                mDeltaY += y - mLastY;
                mLastY = y;
                // Example: mMaxDistance 150px and mDeltaY 240px give ratio 0.8, so sweep 216,
                // offset 120px, scale 0.9, alpha 0.8; past 300px the ratio clamps to 1 and the
                // pull is armed.
                float ratio = mDeltaY * SENSITIVITY / mMaxDistance;
                if (ratio > 1) {
                    mIsTrigger = true;
                    ratio = 1;
                } else {
                    mIsTrigger = false;
                }

                float sweep = 270 * ratio;
                mLoadingView.setStart(0);
                mLoadingView.setSweep(sweep);
                mLoadingView.setTranslationY(mMaxDistance * ratio);
                mLoadingView.setScaleX(0.5f + 0.5f * ratio);
                mLoadingView.setScaleY(0.5f + 0.5f * ratio);
                mLoadingView.setAlpha(ratio);
            } break;

            // A cancelled gesture is handled like a release.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (mIsTrigger) {
                    mIsTrigger = false;
                    mState = STATE_LOADING;
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                    // The indicator glides from its current offset to the hover distance; the spin
                    // follows when that animation ends.
                    backAnim(mLoadingView.getTranslationY(), mSuspendDistance);
                } else {
                    // A pull short of the trigger hides the indicator at once and drops any
                    // running animation.
                    mLoadingView.setAlpha(0f);
                    mState = STATE_IDLE;
                    if (mAnimator != null) {
                        mAnimator.cancel();
                        mAnimator = null;
                    }
                }
                break;
        }

        return true;
    }

    /**
     * Over 600ms the indicator moves from start to end while its arc start turns 0 to 360 and its
     * sweep shrinks 270 to 0. On end, the endless spin replaces mAnimator only if still loading,
     * so a stopLoading in between leaves it idle.
     */
    private void backAnim(float start, float end) {
        // The names "translationY", "start" and "sweep" are resolved to the matching float setters
        // on the indicator.
        ObjectAnimator translate = ObjectAnimator.ofFloat(mLoadingView, "translationY", start, end);
        ObjectAnimator start2 = ObjectAnimator.ofFloat(mLoadingView, "start", 0, 360);
        ObjectAnimator sweep = ObjectAnimator.ofFloat(mLoadingView, "sweep", 270, 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translate).with(start2).with(sweep);
        animatorSet.setDuration(600);
        mAnimator = animatorSet;
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mState == STATE_LOADING) {
                    mAnimator = startLoadingAnim();
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Both animators repeat forever over a 1320ms cycle, so the set never ends by itself; the
     * returned animator is kept in mAnimator so it can be cancelled.
     */
    private Animator startLoadingAnim() {
        ObjectAnimator start = ObjectAnimator.ofFloat(mLoadingView, "start", 0, 360);
        start.setInterpolator(new LoadStartInterpolator());
        start.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator sweep = ObjectAnimator.ofFloat(mLoadingView, "sweep", 0, 360);
        sweep.setInterpolator(new LoadEndInterpolator());
        sweep.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(start).with(sweep);
        animatorSet.setDuration(1320);
        animatorSet.start();
        return animatorSet;
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Starts loading only from idle: puts the indicator at the hover position at full size and
     * opacity, and starts the spin without calling the refresh listener.
     */
    private void startLoading() {
        if (mState == STATE_IDLE) {
            mState = STATE_LOADING;
            mLoadingView.setTranslationY(mSuspendDistance);
            downAnimator.cancel();
            mLoadingView.setAlpha(1f);
            mLoadingView.setScaleX(1f);
            mLoadingView.setScaleY(1f);
            mAnimator = startLoadingAnim();
        }
    }

    /**
     * When leaving a non-idle state the indicator shrinks to scale 0 rather than fading, since
     * alpha is left unchanged; the state becomes idle even mid-drag.
     */
    private void stopLoading() {
        if(mState != STATE_IDLE){
            downAnimator.start();
        }
        mState = STATE_IDLE;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }

    }

    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    public void setRefreshing(boolean refreashing) {
        if (refreashing) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    private static class LoadStartInterpolator implements TimeInterpolator {

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        @Override
        public float getInterpolation(float input) {
            // Holds the arc start for the first 320ms of the 1320ms cycle, then rises linearly to
            // 1; e.g. input 0.5 is 660ms, giving 0.34, or 122.4 degrees.
            float tmp = input * 1320;
            if (tmp <= 320) {
                return 0;
            } else {
                return (tmp - 320) / 1000;
            }
        }
    }

    private static class LoadEndInterpolator implements TimeInterpolator {

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        @Override
        public float getInterpolation(float input) {
            // Sweep grows to 0.32 by 320ms, holds until 1000ms, then falls to 0 at 1320ms; the
            // pieces meet at 0.32, so 115.2 degrees is the widest arc.
            float tmp = input * 1320;
            if (tmp < 320) {
                return tmp / 1000;
            } else if (tmp < 1000) {
                return 0.32f;
            } else {
                return (1320 - tmp) / 1000;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching ends any loading animation and resets the state to idle.
        stopLoading();
    }
}
