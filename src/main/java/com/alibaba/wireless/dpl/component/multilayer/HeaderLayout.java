/*
 * Provides a header that scrolls together with a partner list through the AppBarPartner interface.
 * The partner reports its scrolls to onPartnerScrollStart, onPartnerScrolled and
 * onPartnerScrollEnd, which move the header offset within level-based limits. When auto-snap is
 * on, the header then settles at the pin or off-screen position. The nested Behavior handles
 * direct drags on the header. It forwards each moved distance to the partner through scrollBy, so
 * list and header move as one. Offset changes are passed on to an optional Delegate, and a
 * one-shot task can be run on the next draw.
 */
package com.alibaba.wireless.dpl.component.multilayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alibaba.wireless.seller.R;

/**
 * 可与 Partner 列表联动滚动的头部布局
 */
@CoordinatorLayout.DefaultBehavior(HeaderLayout.Behavior.class)
public class HeaderLayout extends SlideFrameLayout {

    /**
     * Level values passed to getAboutToHideLevelOffset to get the offset for each stay-on-screen
     * level.
     */
    public static final int LEVEL_FOLD = 0;
    public static final int LEVEL_OFF_SCREEN = 1;
    public static final int LEVEL_PIN = 2;
    public static final int LEVEL_BANNER = 3;
    public static final int LEVEL_ERROR_TIP = 4;

    private static final String LOG_TAG = "SearchAppBarLayout";
    
    public static final int POSITION_BOTTOM = 100;
    /**
     * Distance of accumulated partner scroll after which a reversal in direction no longer moves
     * the header.
     */
    protected int mLockThreshold;
    /**
     * Reset when a partner scroll starts and summed over every onPartnerScrolled call.
     */
    protected int mAccumulatedDy;
    private AppBarPartner mPartner;
    private Delegate mDelegate;
    private boolean mAutoSnap = false;
    // 下一次 onDraw 时执行一次的任务
    private Runnable mDelayedTask;

    public HeaderLayout(Context context) {
        super(context);
        setStayOnScreenLevel(LEVEL_PIN);
        initDimension(context);

        // A FrameLayout skips onDraw unless told otherwise, and the delayed task only runs from
        // onDraw.
        setWillNotDraw(false);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStayOnScreenLevel(LEVEL_PIN);
        this.initDimension(context);

        setWillNotDraw(false);
    }

    /**
     * Stores the task and invalidates, so the task runs once during the next draw.
     */
    public void setRequestLayoutInDraw(Runnable runnable) {
        mDelayedTask = runnable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mDelayedTask != null) {
            try {
                // A failing task is logged and still cleared, so it is never run again.
                mDelayedTask.run();
            } catch (Exception e) {
                Log.e(LOG_TAG, "mDelayedTask err", e);
            }
            mDelayedTask = null;
        }
    }

    public void setLockThreshold(int threshold) {
        mLockThreshold = threshold;
    }
    
    private void initDimension(Context context) {
        // The default threshold is one millimetre, turned into pixels for this screen.
        mLockThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1,
            context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onHeightChanged() {
        if (null != mDelegate) {
            mDelegate.onAppBarOffsetChanged();
        }
    }

    public void setAutoSnap(boolean autoSnap) {
        mAutoSnap = autoSnap;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public AppBarPartner getPartner() {
        return mPartner;
    }

    public void setPartner(AppBarPartner partner) {
        mPartner = partner;
    }

    public void snapToPartnerTop() {
        // Integer.MAX_VALUE from the partner means there is no item offset, and the header stays
        // where it is.
        if (mPartner != null && mPartner.getLeadingItemOffset() != Integer.MAX_VALUE) {
            int leadingItemOffset = mPartner.getLeadingItemOffset();
            setOffset(leadingItemOffset);
        }
    }

    /**
     * 尽可能折叠 AppBar，但不超过 Partner 首个元素的偏移量
     */
    public void foldAsMuchAsPossible(int nonPartnerOffset) {
        // With no partner offset this stays at the minimum int, so the level offset wins the max
        // below.
        int partnerOffset = Integer.MIN_VALUE;
        if (mPartner != null && mPartner.getLeadingItemOffset() != Integer.MAX_VALUE) {
            partnerOffset = mPartner.getLeadingItemOffset();
        }
        // The argument is used as a level for getAboutToHideLevelOffset.
        int scrollMaxOffset = getAboutToHideLevelOffset(nonPartnerOffset);
        int offset = Math.max(partnerOffset, scrollMaxOffset);
        setOffset(offset);
    }
    
    @Override
    protected void onOffsetChanged() {
        if (mDelegate != null) {
            mDelegate.onAppBarOffsetChanged();
        }
    }
    
    public void onPartnerScrollStart() {
        // Starts a new sum so the lock threshold is checked per scroll gesture.
        mAccumulatedDy = 0;
    }

     public void onPartnerScrolled(int dy, boolean partnerAtTop, int firstVisibleItemTopOffset) {
        // 累计本次滚动的增量
        mAccumulatedDy += dy;

        // 累计增量超过阈值且方向相反时，不跟随滚动
        if ((mAccumulatedDy > mLockThreshold && dy < 0) || (mAccumulatedDy < -mLockThreshold && dy > 0)) {
            // Example: threshold 6, sum 10 after scrolling one way, then dy -3 in the other
            // direction; the header ignores this step.
            dy = 0;
        }

        // The header may fold completely only while the list is at its top and the first item sits
        // at or below the off-screen level offset.
        int about2HideLevel = LEVEL_OFF_SCREEN;
        if (partnerAtTop && firstVisibleItemTopOffset >= getAboutToHideLevelOffset(LEVEL_OFF_SCREEN)) {
            about2HideLevel = LEVEL_FOLD;
        }
        int nowOffset = getCurrentOffset();
        int minOffset = getAboutToHideLevelOffset(LEVEL_PIN);
        if (partnerAtTop) {
            // At the top of the list, the header cannot go past the first item's offset, so no gap
            // opens above the item.
            minOffset = Math.max(firstVisibleItemTopOffset, minOffset);
        }
        int hideOffset = getAboutToHideLevelOffset(about2HideLevel);
        int maxOffset = 0;
        int moveHeight = dy;
        // For dy <= 0 there are two cases: above hideOffset the offset falls by |dy|; at or below
        // it the offset rises by |dy| but is capped at hideOffset.
        if (dy <= 0) {
            if (nowOffset > hideOffset) {
                // 当前偏移量大于隐藏位置的偏移量
                moveHeight = -dy;
            } else {
                maxOffset = hideOffset;
            }
        }
        // Example: now -10, hideOffset -100, min -300, dy -5 gives -15; with dy 20 it gives -30,
        // both kept within [minOffset, maxOffset].
        setOffset(constrain(nowOffset - moveHeight, minOffset, maxOffset));
    }

    public void onPartnerScrollEnd(int scrollY) {
        trySnapToPinOrOffScreen(scrollY);
    }

    /**
     * 根据滚动方向将 AppBar 吸附到 Pin 或离屏位置
     * @param scrollY AppBar的滚动方向
     */
    private void trySnapToPinOrOffScreen(int scrollY) {
        // Snapping only happens with auto-snap on and a partner set.
        if (!mAutoSnap) {
            return;
        }
        AppBarPartner partner = getPartner();
        if (partner == null) {
            return;
        }

        int pinLevelOffset = getAboutToHideLevelOffset(LEVEL_PIN);
        int hideOffset = getAboutToHideLevelOffset(LEVEL_OFF_SCREEN);
        int firstVisibleItemTopOffset = partner.getLeadingItemOffset();
        if (firstVisibleItemTopOffset != Integer.MAX_VALUE) {
            // The pin target moves down to the first item's offset when that is larger, so the
            // header does not cover the list's top item.
            pinLevelOffset = Math.max(firstVisibleItemTopOffset, pinLevelOffset);
        }

        if (scrollY == 0) {
            int currentOffset = getCurrentOffset();
            // With no direction it picks the nearer target: pin -200, hide -100, current -140
            // gives 60 against 40, so it flies to hideOffset.
            if (currentOffset - pinLevelOffset >= hideOffset - currentOffset) {
                freeFlyTo(hideOffset);
            } else {
                freeFlyTo(pinLevelOffset);
            }
        } else if (scrollY < 0) {
            // Negative scrollY flies to the off-screen offset and positive scrollY flies to the
            // pin offset.
            freeFlyTo(hideOffset);
        } else if (scrollY > 0) {
            freeFlyTo(pinLevelOffset);
        }
    }

    @Override
    protected void onScroll(int dy) {
        if (mPartner != null) {
            // The partner's running scroll is stopped first, so its own fling does not fight this
            // scroll.
            mPartner.stopScroll();
            mPartner.scrollBy(0, dy);
        }
    }
    
    @Override
    protected int getMinFlyScrollOffset() {
        return scrollOffsetMin();
    }

    /**
     * 可滚动到的最小偏移量
     */
    private int scrollOffsetMin() {
        AppBarPartner partner = getPartner();
        int pinLevelOffset = getAboutToHideLevelOffset(LEVEL_PIN);
        if (partner == null) {
            return pinLevelOffset;
        }

        // 最后一个元素的偏移量
        int lastItemOffset = partner.getBottomItemOffset();
        // Without a bottom item offset, the pin level offset is the limit.
        if (lastItemOffset == Integer.MAX_VALUE) {
            return pinLevelOffset;
        }
        // Stops the header from scrolling past the list's last item: pin -300, current -50, last
        // item 100 gives -150.
        return Math.max(pinLevelOffset, this.getCurrentOffset() - lastItemOffset);
    }
    
    @Override
    protected void onFlyFinished() {
        //snap
        if (mAutoSnap) {
            // With auto-snap off, the header only moves back down to meet the list's first item.
            trySnapToPinOrOffScreen(0);
        } else {
            trySnapToListTop();
        }
    }

    /**
     * 滑动结束后，回到列表顶部
     */
    private void trySnapToListTop() {
        AppBarPartner partner = getPartner();
        if (partner == null) {
            return;
        }
        int defaultTargetOffset = partner.getLeadingItemOffset();
        if (defaultTargetOffset == Integer.MAX_VALUE) {
            return;
        }
        
        int currentOffset = getCurrentOffset();
        // The header only moves down to the leading item's offset and never up.
        if (defaultTargetOffset > currentOffset) {
            freeFlyTo(defaultTargetOffset);
        }
    }

    /**
     * 是否可以滚动
     */
    public boolean canScroll() {
        // Any visible child whose layout params set stopScroll blocks dragging; GONE children do
        // not count, and an empty layout can scroll.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof LayoutParams) {
                if (((LayoutParams) lp).stopScroll) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected HeaderLayout.LayoutParams generateDefaultLayoutParams() {
        // Children default to full width and wrapped height.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public static class LayoutParams extends SlideFrameLayout.LayoutParams { 

        /**
         * 可见的子 View 设置为 true 时，HeaderLayout 不可被拖动
         * 默认为 false
         */
        public boolean stopScroll;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
        public LayoutParams(int left, int top, int right, int bottom) {
            super(left, top, right, bottom);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            // Reads stopScroll from XML, defaulting to false, and recycles the TypedArray
            // afterwards.
            TypedArray a = c.getTheme().obtainStyledAttributes(attrs, R.styleable.HeaderLayout_LayoutParams, 0, 0);
            stopScroll = a.getBoolean(R.styleable.HeaderLayout_LayoutParams_layout_stopScroll, false);
            a.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
    }

    public static class Behavior extends HeaderBehavior<HeaderLayout> {

        public Behavior() {
            super();
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onTouchDown(HeaderLayout headerLayout) {
            // A touch on the header stops the partner list's own scroll.
            AppBarPartner partner = headerLayout.getPartner();
            if (partner != null) {
                partner.stopScroll();
            }
        }
        
        @Override
        protected void onScroll(int scrollY, HeaderLayout header) {
            AppBarPartner partner = header.getPartner();
            if (partner != null) {
                partner.stopScroll();
                partner.scrollBy(0, scrollY);
            }
        }

        @Override
        protected boolean canDragView(HeaderLayout view) {
            boolean canDrag = true;
            // 同时满足两个条件，可以被手指拉动
            // 1. Partner 不存在或允许 Header 拖动
            // 2. HeaderLayout 内可见子 View 的 stopScroll 不能为 true
            AppBarPartner partner = view.getPartner();
            // The partner can veto dragging; then, if it allows it, every visible child must also
            // allow it.
            if (partner != null && !partner.canHeaderDrag()) {
                canDrag = false;
            }
            return canDrag && view.canScroll();
        }
        
        /**
         * 单向滑动，上滑
         */
        @Override
        protected int getMaxDragOffset(HeaderLayout view) {
            // Upward drags stop at scrollOffsetMin and downward drags stop at 0, since scroll()
            // uses 0 as the upper bound.
            return view.scrollOffsetMin();
        }

        /**
         * 单向滑动，上滑
         */
        @Override
        protected int getScrollRangeForDragFling(HeaderLayout view) {
            // Negated here and negated again in onTouchEvent, so a fling also ends between
            // scrollOffsetMin and 0.
            return -view.scrollOffsetMin();
        }

        @Override
        protected void onTouchFinished(HeaderLayout view) {
            // Snapping after a drag only happens here when no fling is running.
            if (!view.isFling()) {
                view.onFlyFinished();
            }
        }
    }

    /**
     * Contract for the list that moves with the header; offset getters return Integer.MAX_VALUE
     * when they have no value.
     */
    public interface AppBarPartner {
        void stopScroll();
        void scrollBy(int dx, int dy);
        boolean canHeaderDrag();
        int getLeadingItemOffset();
        int getBottomItemOffset();
        void setPartner(HeaderLayout layout);
        HeaderLayout getPartner();
    }
    
    public interface Delegate {
        public void onAppBarOffsetChanged();
    }
    
    /**
     * Clamps amount to [low, high]; below low it gives low and above high it gives high.
     */
    private static int constrain(int amount, int low, int high) {
        return amount < low ? low : (amount > high ? high : amount);
    }
}
