/*
 * Arranges a horizontal row of tab views for a DPLTabLayoutV2 and paints a sliding selection
 * indicator, optional dividers and a top or bottom line over them. onMeasure sizes the tabs
 * against the width that the enclosing DPLTabLayoutV2 offers, sets the parent's tab mode and
 * gravity to 1 or 0, and rewrites the child layout params when mode and gravity are both 1. The
 * indicator is kept as a left/right pixel pair. It is derived from the selected tab plus a 0–1
 * offset while paging, tweened by a ValueAnimator on selection, and re-synced after each layout;
 * onDraw turns that pair into a rounded rectangle.
 */
package com.alibaba.wireless.dpl.component.tab.biz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.alibaba.wireless.dpl.component.tab.PageAdapter;
import com.alibaba.wireless.dpl.component.tab.listener.IDPLTabLayout;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.widget.SafeHandler;

public class TabViewContainerV2 extends LinearLayout implements IDPLTabLayout {
    private final Paint mSelectedIndicatorPaint;
    private final Paint mDividerPaint;
    private DPLTabLayoutV2 mParent;
    private int mSelectedIndicatorColor;
    private int mSelectedIndicatorWidth;
    private boolean mSelectedIndicatorGradient = false;
    private boolean mSelectedIndicatorRoundGradient = false;
    private int mSelectedIndicatorRoundCorner = 0;
    private int mSelectedIndicatorHeight = 0;
    private int mSelectedIndicatorVerticalDelta = 0;
    /**
     * Any negative value, including this default, makes the indicator fall back to the gap_s1
     * dimension as its horizontal padding around the tab content.
     */
    private int mSelectedIndicatorHorizontalDelta = Integer.MIN_VALUE;
    /**
     * -1 means no tab is selected yet, so getChildAt returns null and the indicator stays hidden.
     */
    private int mSelectedPosition = -1;
    private float mSelectionOffset = 0; // 0-1 之间的数值
    /**
     * mIndicatorLeft and mIndicatorRight hold the indicator's edges in this view's pixel
     * coordinates; -1 marks no position, and onDraw skips drawing unless left >= 0 and right >
     * left.
     */
    private int mIndicatorLeft = -1;
    private int mIndicatorRight = -1;
    /**
     * Kept so that onLayout can see an animation still running and restart it against the new
     * child positions.
     */
    private ValueAnimator mCurrentAnimator;
    /**
     * While false, the next width sum re-measures every visible child with an unspecified width;
     * once true, the existing measured widths are reused.
     */
    private boolean mRedoMeasureChildDone;
    /**
     * Pixels trimmed from each side of the indicator span; onDraw overwrites it whenever the
     * parent reports a configured indicator width.
     */
    private float lineMargin = 0;
    /**
     * Message 0 is posted one second after a measure pass that needed no second pass; each new
     * measure and detaching from the window remove it before it runs.
     */
    private SafeHandler handler = new SafeHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mRedoMeasureChildDone = true;
        }
    };

    public TabViewContainerV2(Context context, DPLTabLayoutV2 tabLayout) {
        super(context);

        setOrientation(LinearLayout.HORIZONTAL);
        // A LinearLayout skips onDraw by default, and the indicator is painted there, so drawing
        // must be switched on.
        setWillNotDraw(false);
        mParent = tabLayout;
        this.mSelectedIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mDividerPaint.setColor(getResources().getColor(R.color.NeutralColor_N1_5));
    }

    /**
     * Each setter below records the value and schedules a redraw on the next animation frame only
     * when the value actually changes; repeated calls with the same value cost nothing.
     */
    void setSelectedIndicatorGradient(boolean isGradient){
        if (this.mSelectedIndicatorGradient != isGradient) {
            this.mSelectedIndicatorGradient = isGradient;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean isSelectedIndicatorGradient() {
        return mSelectedIndicatorGradient;
    }

    void setSelectedIndicatorRoundGradient(boolean isRoundGradient){
        if (this.mSelectedIndicatorRoundGradient != isRoundGradient) {
            this.mSelectedIndicatorRoundGradient = isRoundGradient;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean isSelectedIndicatorRoundGradient() {
        return mSelectedIndicatorRoundGradient;
    }

    void setSelectedIndicatorRoundCorner(int roundCorner){
        if (this.mSelectedIndicatorRoundCorner != roundCorner) {
            this.mSelectedIndicatorRoundCorner = roundCorner;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public int getSelectedIndicatorRoundCorner() {
        return mSelectedIndicatorRoundCorner;
    }

    void setSelectedIndicatorVerticalDelta(int delta) {
        if (this.mSelectedIndicatorVerticalDelta != delta) {
            this.mSelectedIndicatorVerticalDelta = delta;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public int getSelectedIndicatorVerticalDelta() {
        return mSelectedIndicatorVerticalDelta;
    }

    void setSelectedIndicatorHorizontalDelta(int delta) {
        if (this.mSelectedIndicatorHorizontalDelta != delta) {
            this.mSelectedIndicatorHorizontalDelta = delta;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public int getSelectedIndicatorHorizontalDelta() {
        return mSelectedIndicatorHorizontalDelta;
    }

    void setSelectedIndicatorColor(int color) {
        // The change test reads the paint's current color rather than mSelectedIndicatorColor, so
        // the field and the paint are updated together.
        if (mSelectedIndicatorPaint.getColor() != color) {
            mSelectedIndicatorColor = color;
            mSelectedIndicatorPaint.setColor(color);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
    public int getSelectedIndicatorColor() {
        return mSelectedIndicatorColor;
    }
    public int getSelectedIndicatorWidth() {
        return mSelectedIndicatorWidth;
    }

    void setSelectedIndicatorWidth(int width) {
        if (mSelectedIndicatorWidth != width) {
            mSelectedIndicatorWidth = width;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
    public int getSelectedIndicatorHeight() {
        return mSelectedIndicatorHeight;
    }

    void setSelectedIndicatorHeight(int height) {
        if (mSelectedIndicatorHeight != height) {
            mSelectedIndicatorHeight = height;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Reports true as soon as any child has a non-positive width, meaning at least one tab has not
     * been laid out yet.
     */
    boolean childrenNeedLayout() {
        for (int i = 0, z = getChildCount(); i < z; i++) {
            final View child = getChildAt(i);
            if (child.getWidth() <= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 移动指示器--联动ViewPager滑动时
     */
    void setIndicatorPositionFromTabPosition(int position, float positionOffset) {
        // position is the tab on the left of the swipe and positionOffset its 0–1 progress toward
        // the next tab; updateIndicatorPosition blends the two tabs' edges from these.
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        updateIndicatorPosition();
    }

    /**
     * 设置指示器的左右偏移
     */
    void setLineMargin(int margin) {
        lineMargin = margin;
    }

    /**
     * 获取指示器位置
     */
    float getIndicatorPosition() {
        // For example, tab 2 swiped a quarter of the way toward tab 3 gives 2 + 0.25 = 2.25.
        return mSelectedPosition + mSelectionOffset;
    }

    protected int getLargestTabWidth() {
        // Children that are not VISIBLE count as width 0, so they never win the maximum.
        int childCount = getChildCount();
        int[] tabWidth = getChildTabWidthArray();
        int largestTabWidth = 0;
        for (int i = 0; i < childCount; i++) {
            largestTabWidth = Math.max(largestTabWidth, tabWidth[i]);
        }
        return largestTabWidth;
    }

    protected int[] getChildTabWidthArray() {
        return getChildTabWidthArray(false);
    }

    protected int[] getChildTabWidthArray(boolean hasMeasured) {
        int childCount = getChildCount();
        // Entries for children that are not VISIBLE stay 0. When hasMeasured is true, each visible
        // child is measured again at its natural width with its current height held exact.
        int[] tabWidth = new int[childCount];
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == View.VISIBLE) {
                if (hasMeasured) {
                    int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    int heightSpec = MeasureSpec.makeMeasureSpec(childView.getMeasuredHeight(), MeasureSpec.EXACTLY);
                    childView.measure(widthSpec, heightSpec);
                }
                tabWidth[i] = childView.getMeasuredWidth();
            }
        }
        return tabWidth;
    }

    int getChildTabTotalWidth(boolean hasMeasured) {
        int childCount = getChildCount();
        int[] tabWidth = getChildTabWidthArray(hasMeasured);
        int tabTotalWidth = 0;
        for (int i = 0; i < childCount; i++) {
            // The parent's tab margin is added for every child, hidden ones included; for example,
            // widths 100 and 120 with a margin of 10 sum to 240.
            tabTotalWidth += tabWidth[i] + mParent.getTabMarginSize();
        }
        return tabTotalWidth;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending message 0 so it cannot fire after the view has left the window.
        handler.removeMessages(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A new measure pass cancels any delayed message 0 posted by an earlier pass.
        handler.removeMessages(0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width logic below only runs when the width is exact; the nested measure(0, …) call
        // further down re-enters here with an unspecified width and stops at this check.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            return;
        }

        if (getChildCount() == 0) {
            return;
        }

        int maxWidth = 0;
        // 向上寻找DPLTabLayout的宽度
        ViewParent viewParent = getParent();
        // Climbs the ancestor chain until a DPLTabLayoutV2 is met; if none is found, maxWidth
        // stays 0 and the fill-viewport steps are skipped.
        while (viewParent != null) {
            if (viewParent instanceof DPLTabLayoutV2) {
                break;
            }
            viewParent = viewParent.getParent();
        }
        if (viewParent != null) {
            DPLTabLayoutV2 dplTabLayout = (DPLTabLayoutV2) viewParent;
            maxWidth = dplTabLayout.getMeasuredWidth() - dplTabLayout.mContentInsetStart - dplTabLayout.mContentInsetEnd;
        }

        // 只测量一次子控件，由Adapter添加TabView之前没有宽度
        int childTabTotalWidth = getChildTabTotalWidth(!mRedoMeasureChildDone);
        // Set straight after the first width sum, so later passes reuse the measured widths
        // instead of measuring the children again.
        mRedoMeasureChildDone = true;
        // With fill-viewport on, tabs that fit select mode and gravity 1 so the sizing below runs;
        // tabs that do not fit select 0 and are measured once more at natural width.
        if (maxWidth > 0 && mParent.mTabFillViewPort) {
            if (childTabTotalWidth <= maxWidth) {
                mParent.setTabMode(1);
                mParent.setTabGravity(1);
            } else {
                mParent.setTabMode(0);
                mParent.setTabGravity(0);
                // 再次测量Child View填充TabViewContainer
                int measureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
                // A spec of 0 has mode UNSPECIFIED and size 0, so the children take their natural
                // widths while the height is held at its current measured value.
                measure(0, measureSpec);
            }
        }

        // Explicit tab widths are assigned only when both mode and gravity are 1; every other
        // combination keeps the widths from super.onMeasure.
        if (mParent.getTabMode() != 1 || mParent.getTabGravity() != 1) {
            return;
        }

        boolean remeasure = false;
        int largestTabWidth = getLargestTabWidth();
        if (largestTabWidth <= 0) {
            return;
        }
        int childCount = getChildCount();

        if (maxWidth > 0 && mParent.mTabFillViewPort) {
            // For example, with maxWidth 1000, four tabs and a largest tab of 200, each tab gets
            // max(1000 / 4, 200) = 250.
            largestTabWidth = Math.max(maxWidth / childCount, largestTabWidth);
        }

        // Equal-width case: 250 × 4 = 1000 fits within 1000, so each tab gets an exact width of
        // 250 and a weight of 0, and remeasure is set only if some param really changed.
        if (largestTabWidth * childCount <= maxWidth) {
            for (int i = 0; i < childCount; i++) {
                LinearLayout.LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                if (lp.width != largestTabWidth || lp.weight != 0) {
                    lp.width = largestTabWidth;
                    lp.weight = 0;
                    remeasure = true;
                }
            }
        } else if(maxWidth >= childTabTotalWidth){
            int[] tabWidth = getChildTabWidthArray();
            int leftWidth = (maxWidth - childTabTotalWidth) % childCount;
            int eachExtraWidth = (maxWidth - childTabTotalWidth) / childCount;
            for (int i = 0; i < tabWidth.length; i++) {
                // The remainder is added once, to the first tab whose width equals
                // largestTabWidth; if no tab matches, it is not handed out.
                if(tabWidth[i] == largestTabWidth && leftWidth != 0){
                    tabWidth[i] += leftWidth;
                    leftWidth = 0;
                }
                tabWidth[i] += eachExtraWidth;
            }
            for (int i = 0; i < childCount; i++) {
                LinearLayout.LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                if (lp.width != tabWidth[i] || lp.weight != 0) {
                    lp.width = tabWidth[i];
                    lp.weight = 0;
                    remeasure = true;
                }
            }
        } else {
            // 如果计算后的宽度之和大于父View宽度，改用WRAP_CONTENT测量
            mParent.setTabMode(0);
            mParent.setTabGravity(0);
            // The combined widths exceed the available space, so the tab views are refreshed with
            // mode and gravity set to 0 and a second measure is forced.
            mParent.updateTabViews(false);
            remeasure = true;
        }

        if (remeasure) {
            // 根据计算出的控件宽度再次测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else{
            // No layout param changed, so message 0 is queued to set mRedoMeasureChildDone after
            // one second, unless another measure or a detach removes it first.
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (mCurrentAnimator != null && mCurrentAnimator.isRunning()) {
            mCurrentAnimator.cancel();
            // The animated value runs from 0 to 1, so the leftover time is (1 − value) × duration;
            // for example, 300 ms at 0.4 leaves 180 ms. Cancelling sets mSelectedPosition to the
            // target, so the restart begins from the indicator's current edges toward the target's
            // new bounds.
            long duration = mCurrentAnimator.getDuration();
            float animatedFraction = (float) mCurrentAnimator.getAnimatedValue();
            // 动画取消时，重新开启动画到指定位置
            animateIndicatorToPosition(mSelectedPosition, Math.round((1f - animatedFraction) * duration));
        } else {
            updateIndicatorPosition();
        }
    }

    /**
     * 获取指示器的宽度偏差
     */
    public int getIndicatordWidthDelt() {
        // gap_s1 is the padding that updateIndicatorPosition and animateIndicatorToPosition use
        // while mSelectedIndicatorHorizontalDelta is negative.
        return getResources().getDimensionPixelSize(R.dimen.gap_s1);
    }

    private void updateIndicatorPosition() {
        final View selectedTitle = getChildAt(mSelectedPosition);
        int left, right;
        int detal = getResources().getDimensionPixelSize(R.dimen.gap_s1);
        // A non-negative horizontal delta overrides the gap_s1 default, and 0 is a valid override.
        if(mSelectedIndicatorHorizontalDelta >= 0){
            detal = mSelectedIndicatorHorizontalDelta;
        }
        if (selectedTitle != null && selectedTitle.getWidth() > 0) {
            // The edges follow the tab's content view rather than the whole tab, widened by the
            // chosen padding on each side; the child is cast to TabViewV2.
            left = selectedTitle.getLeft() + ((TabViewV2)selectedTitle).getContentView().getLeft() - detal;
            right = selectedTitle.getLeft() + ((TabViewV2)selectedTitle).getContentView().getRight() + detal;
            
            // 当mSelectionOffset的值在0和1之时，说明有动画发生，则做相应计算(不包括每次动画更新后发生的动画过程)
            if (mSelectionOffset > 0.0f && mSelectedPosition < getChildCount() - 1) {
                // Linear blend toward the next tab: with an offset of 0.5, a current left of 100
                // and a next left of 300, the new left is 200. The last tab has no next tab and is
                // never blended.
                final View nextTitle = getChildAt(mSelectedPosition + 1);
                left = (int) (mSelectionOffset * (nextTitle.getLeft() + ((TabViewV2)nextTitle).getContentView().getLeft() - detal)
                        + (1.0f - mSelectionOffset) * left);
                right = (int) (mSelectionOffset * (nextTitle.getLeft() + ((TabViewV2)nextTitle).getContentView().getRight() + detal)
                        + (1.0f - mSelectionOffset) * right);
            }
        } else {
            // Without a selected child of positive width, both edges become -1;
            // setIndicatorPosition keeps the old left, but a right edge of -1 hides the indicator
            // in onDraw.
            left = right = -1;
        }
        setIndicatorPosition(left, right);
    }

    private void setIndicatorPosition(int left, int right) {
        // 确保相同值不更新
        if (left != mIndicatorLeft || right != mIndicatorRight) {
            // Update the indicator position
            mIndicatorLeft = left < 0 ? mIndicatorLeft : left;
            // A negative left is ignored and the previous left is kept, while right is stored as
            // given.
            mIndicatorRight = right;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    void animateIndicatorToPosition(final int position, int duration) {
        // In a right-to-left layout, the side from which a long jump starts is mirrored.
        final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        final View targetView = getChildAt(position);

        if (targetView != null && ((TabViewV2)targetView).getContentView() != null) {
            int detal = getResources().getDimensionPixelSize(R.dimen.gap_s1);
            if(mSelectedIndicatorHorizontalDelta >= 0){
                detal = mSelectedIndicatorHorizontalDelta;
            }
            final int targetLeft = targetView.getLeft() + ((TabViewV2) targetView).getContentView().getLeft() - detal;
            final int targetRight = targetView.getLeft() + ((TabViewV2) targetView).getContentView().getRight() + detal;
            int startLeft;
            int startRight;
            // When the move is zero or one tab, the indicator slides from its current edges;
            // longer jumps start from a collapsed point next to the target.
            if (Math.abs(position - mSelectedPosition) <= 1) {
                // 切换距离在1以内，直接以现在位置开始动画
                startLeft = mIndicatorLeft;
                startRight = mIndicatorRight;
            } else {
                // Long jump: the indicator starts with zero width 24 dp beyond the target, on the
                // side facing the old tab. For example, in a left-to-right layout a tap to the
                // left starts at targetRight + 24 dp and grows leftward.
                final int offsetDp = DisplayUtil.dipToPixel(24);
                if (position < mSelectedPosition) {
                    // 点击位置在左边
                    if (isRtl) {
                        startLeft = startRight = targetLeft - offsetDp;
                    } else {
                        startLeft = startRight = targetRight + offsetDp;
                    }
                } else {
                    // 点击位置在右边
                    if (isRtl) {
                        startLeft = startRight = targetRight + offsetDp;
                    } else {
                        startLeft = startRight = targetLeft - offsetDp;
                    }
                }
            }

            // If the indicator already sits on the target, no animator is created and
            // mSelectedPosition is not changed here.
            if (startLeft != targetLeft || startRight != targetRight) {
                // The same animator is also stored on the parent's mIndicatorAnimator field.
                ValueAnimator animator = mParent.mIndicatorAnimator = new ValueAnimator();
                final IntEvaluator evaluator = new IntEvaluator();
                final int left = startLeft;
                final int right = startRight;
                animator.setInterpolator(new FastOutSlowInInterpolator());
                animator.setDuration(duration);
                animator.setFloatValues(0, 1);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        // IntEvaluator gives start + fraction × (end − start) as an int; for
                        // example, a left edge moving from 100 to 300 at fraction 0.25 is drawn at
                        // 150.
                        final float fraction = (float) animator.getAnimatedValue();
                        setIndicatorPosition(evaluator.evaluate(fraction, left, targetLeft),
                                evaluator.evaluate(fraction, right, targetRight));
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        // Ending or cancelling both commit the target as the selection and clear
                        // the swipe offset, so a later updateIndicatorPosition agrees with the
                        // animated result.
                        mSelectedPosition = position;
                        mSelectionOffset = 0f;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        mSelectedPosition = position;
                        mSelectionOffset = 0f;
                    }
                });
                animator.start();
                mCurrentAnimator = animator;
            }
        }
    }

    /**
     * 获取指示器宽度
     */
    public int getIndicatorWidth() {
        // Gives 0 while both edges are -1.
        return mIndicatorRight - mIndicatorLeft;
    }

    /**
     * Color stops for the plain gradient mode; the matching position array places them at 0, 0.3
     * and 1 of the bar's length.
     */
    int[] gradientColors = new int[] { Color.parseColor("#FF2608"), Color.parseColor("#FF7E00"), Color
            .parseColor("#FFECDA") };
    float[] gradientPositions = new float[] { 0, 0.3f, 1 };

    /**
     * Color stops for the round-gradient mode, placed at 0, 0.5 and 1 by gradientPositions2.
     */
    int[] gradientColors2 = new int[] { Color.parseColor("#FB8E4B"), Color.parseColor("#F9723A"), Color
            .parseColor("#F65629") };
    float[] gradientPositions2 = new float[] { 0, 0.5f, 1 };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画指示器
        if (mSelectedIndicatorHeight > 0 && mIndicatorLeft >= 0 && mIndicatorRight > mIndicatorLeft) {
            // A configured parent width centers a bar of that width in the span; for example, a
            // span of 100 and a set width of 40 give a lineMargin of 30 on each side.
            if (mParent.getSetupTabIndicatorWidth() > 0) {
                lineMargin = ((mIndicatorRight - mIndicatorLeft) - mParent.getSetupTabIndicatorWidth())/2f;
            }

            int indicatordLeft = (int) (mIndicatorLeft + lineMargin);
            int indicatordTop = (int) (mIndicatorRight - lineMargin);
            // A positive mSelectedIndicatorWidth takes priority: the bar is centered in the span
            // at that exact width, and its right edge is kept in indicatordTop.
            if (mSelectedIndicatorWidth > 0) {
                indicatordLeft = mIndicatorLeft + (mIndicatorRight - mIndicatorLeft - mSelectedIndicatorWidth) / 2;
                indicatordTop = indicatordLeft + mSelectedIndicatorWidth;
            }

            // The bar sits at the bottom, raised by the vertical delta; for example, a height of
            // 100, a bar height of 6 and a delta of 4 give top 90 and bottom 96.
            int top = getHeight() - mSelectedIndicatorHeight - mSelectedIndicatorVerticalDelta;
            int bottom = getHeight() - mSelectedIndicatorVerticalDelta;
            if(mSelectedIndicatorGradient){
                // A new gradient is built on every draw from the current bar box, because the
                // indicator moves between frames.
                LinearGradient linearGradient = new LinearGradient(indicatordLeft, top, indicatordTop,
                        bottom, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
                mSelectedIndicatorPaint.setShader(linearGradient);
            }else if (mSelectedIndicatorRoundGradient){
                // This gradient runs horizontally only, and a soft drop shadow is added under the
                // bar.
                LinearGradient linearGradient = new LinearGradient(indicatordLeft, 0, indicatordTop, 0,
                        gradientColors2, gradientPositions2, Shader.TileMode.CLAMP);
                mSelectedIndicatorPaint.setShader(linearGradient);
                mSelectedIndicatorPaint.setShadowLayer(DisplayUtil.dipToPixel(2), 0, DisplayUtil.dipToPixel(1), Color.parseColor("#88F8733B"));
            }else{
                // The paint is reused across frames, so any shader or shadow left from a gradient
                // mode must be cleared for a plain fill.
                mSelectedIndicatorPaint.setShader(null);
                mSelectedIndicatorPaint.clearShadowLayer();
            }

            canvas.drawRoundRect(indicatordLeft, top, indicatordTop, bottom,
                    mSelectedIndicatorRoundCorner, mSelectedIndicatorRoundCorner, mSelectedIndicatorPaint);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Runs after the children have drawn, so the line and dividers appear above the tab views.
        super.dispatchDraw(canvas);

        // 绘制顶部或底部线条
        if (mParent.mDrawTopBottomLineEnable) {
            // With mTabBottom set, a 1 dp line is drawn along the top edge; otherwise it runs
            // along the bottom edge.
            if (mParent.mTabBottom) {
                canvas.drawRect(0, 0, getRight(), DisplayUtil.dipToPixel(1), mParent.mTopBottomLinePaint);
            } else {
                canvas.drawRect(0, getHeight() - DisplayUtil.dipToPixel(1), getRight(), getHeight(), mParent.mTopBottomLinePaint);
            }
        }

        // 绘制小标签之间的分割
        if (getChildCount() < 2 || !mParent.mTabHasDivider) {
            return;
        }
        // A 2 px divider is centered on the right edge of every tab except the last, with the
        // gap_s4 dimension as its height.
        int margin = getResources().getDimensionPixelSize(R.dimen.gap_s4);
        for (int i = 0; i < getChildCount() - 1; i++) {
            View childView = getChildAt(i);
            // Centers the divider vertically; for example, a child 100 px tall with a gap of 20
            // leaves 40 px above and below.
            int marginTopBottom = (childView.getHeight() - margin) / 2;
            canvas.drawRect(childView.getRight() - 1, childView.getTop() + marginTopBottom, childView.getRight() + 1,
                    childView.getBottom() - marginTopBottom, mDividerPaint);
        }
    }

    // The strip answers the tab operations for the DPLTabLayoutV2 that holds it.

    @Override
    public TabV2 newTab() {
        return mParent.newTab();
    }

    @Override
    public TabV2 newTab(String tabName) {
        return mParent.newTab(tabName);
    }

    @Override
    public TabV2 getTabAt(int index) {
        return mParent.getTabAt(index);
    }

    @Override
    public int getSelectedTabPosition() {
        return mParent.getSelectedTabPosition();
    }

    @Override
    public void removeTab(TabV2 tab) {
        mParent.removeTab(tab);
    }

    @Override
    public void removeTabAt(int position) {
        mParent.removeTabAt(position);
    }

    @Override
    public void removeAllTabs() {
        mParent.removeAllTabs();
    }

    @Override
    public void setTabsFromPagerAdapter(PageAdapter adapter) {
        mParent.setTabsFromPagerAdapter(adapter);
    }

    @Override
    public void setTabsFromPagerAdapter(PageAdapter adapter, int nextDrawableResId) {
        mParent.setTabsFromPagerAdapter(adapter, nextDrawableResId);
    }

    @Override
    public OnClickListener getTabClickListener() {
        return mParent.getTabClickListener();
    }

    @Override
    public TabViewV2 getTabViewByIndex(int index) {
        return mParent.getTabViewByIndex(index);
    }

    @Override
    public void selectTab(int position) {
        mParent.selectTab(position);
    }

    @Override
    public void selectTab(TabV2 tab) {
        mParent.selectTab(tab);
    }
}
