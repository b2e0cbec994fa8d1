/*
 * Auto-rotating banner: a ViewPager backed by BannerPagerAdapter shows one image per card, with a
 * row of dot indicators in the bottom-right corner. The view listens to its own pager. Each page
 * selection reschedules mCycleRunnable three seconds later, and each run advances one page, which
 * fires the next selection, so the loop keeps itself going. Attaching to a window starts the timer
 * and detaching removes it. render must run before any page change, because it builds the
 * indicator array that updateIndicatorArray indexes.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.item.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITabChangeActionByCid;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;
import com.alibaba.wireless.videoclip.util.ui.DrawableBgUtil;

import java.util.concurrent.TimeUnit;

class BannerContent extends FrameLayout implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private BannerPagerAdapter mAdapter;
    private LinearLayout mIndicatorContainer;

    /**
     * One dot per card, matched by index to pager positions; initIndicatorArray rebuilds it on
     * every render.
     */
    private View[] mIndicatorArray;

    private final ITabChangeActionByCid mCallBack;

    // Advances the banner to the next page in a loop
    private final Runnable mCycleRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable does not repost itself; onPageSelected schedules the next tick. An
            // empty adapter skips the step, which avoids a modulo by zero.
            if (mAdapter.getCount() > 0) {
                // Wraps to the first page: with 3 cards on index 2, (2 + 1) % 3 gives 0.
                int nextIndex = (mViewPager.getCurrentItem() + 1) % mAdapter.getCount();
                mViewPager.setCurrentItem(nextIndex);
                updateIndicatorArray();
            }
        }
    };

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        Dog.watch(137, "androidx.viewpager:viewpager");
    }

    BannerContent(@NonNull Context context, ITabChangeActionByCid callBack) {
        super(context);
        mCallBack = callBack;
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the three-second timer each time the view is attached.
        postDelayed(mCycleRunnable, TimeUnit.SECONDS.toMillis(3));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes any pending tick, so the runnable does not move the pager while the view is
        // detached.
        removeCallbacks(mCycleRunnable);
    }

    @Override
    public void onPageSelected(int position) {
        // Removing first keeps a single pending tick, so a manual swipe restarts the three-second
        // wait instead of stacking timers.
        removeCallbacks(mCycleRunnable);
        postDelayed(mCycleRunnable, TimeUnit.SECONDS.toMillis(3));
        updateIndicatorArray();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // no-op
    }

    void render(HomeConfigResponseData.HomeModule module) {
        mAdapter.addData(module);
        mAdapter.notifyDataSetChanged();

        // Keeps the page of every card alive, so swiping does not destroy and rebuild the image
        // views.
        mViewPager.setOffscreenPageLimit(module.cardList.size());

        // Runs after the adapter update, so the dot count matches the new card count.
        initIndicatorArray();

        // Restarts the timer, so a fresh render waits a full three seconds.
        removeCallbacks(mCycleRunnable);
        postDelayed(mCycleRunnable, TimeUnit.SECONDS.toMillis(3));
    }

    private void initView() {
        initViewPager();
        initIndicatorContainer();
    }

    private void initViewPager() {
        mViewPager = new ViewPager(getContext());
        mViewPager.addOnPageChangeListener(this);
        mAdapter = new BannerPagerAdapter(mCallBack);
        mViewPager.setAdapter(mAdapter);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp120);
        layoutParams.leftMargin = layoutParams.rightMargin = UIConst.dp12;
        layoutParams.topMargin = layoutParams.bottomMargin = UIConst.dp12;
        addView(mViewPager, layoutParams);
    }

    private void initIndicatorContainer() {
        mIndicatorContainer = new LinearLayout(getContext());
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Sits over the pager's bottom-right corner, because both share this FrameLayout.
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        layoutParams.rightMargin = UIConst.dp16;
        layoutParams.bottomMargin = UIConst.dp16;
        addView(mIndicatorContainer, layoutParams);
    }

    private void initIndicatorArray() {
        mIndicatorContainer.removeAllViews();
        mIndicatorArray = new View[mAdapter.getCount()];
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mIndicatorArray[i] = new View(getContext());
            // The dot of the current item is white and the others are half-transparent white.
            mIndicatorArray[i].setBackground(DrawableBgUtil.getFullRectBg(i == mViewPager.getCurrentItem() ? Color.WHITE : UIConst.percent_50_white, UIConst.dp4));
            final LayoutParams layoutParams = new LayoutParams(UIConst.dp8, UIConst.dp8);
            layoutParams.rightMargin = UIConst.dp4;
            mIndicatorContainer.addView(mIndicatorArray[i], layoutParams);
        }
    }

    private void updateIndicatorArray() {
        // Assumes mIndicatorArray already has getCount() entries; only initIndicatorArray sizes
        // it.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mIndicatorArray[i].setBackground(DrawableBgUtil.getFullRectBg(i == mViewPager.getCurrentItem() ? Color.WHITE : UIConst.percent_50_white, UIConst.dp4));
        }
    }


}
