/*
 * Lays out the album as a vertical LinearLayout with a tab strip above a full-size ViewPager. The
 * pager is added first and the strip is then inserted at child index 0, so the strip ends up on
 * top. The strip's navigator reads page count and titles from the pager's adapter, and clicking a
 * title switches the page. With one page or none the strip is hidden.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.album;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.widget.indicator.MagicIndicator;
import com.alibaba.wireless.videoclip.widget.indicator.ViewPagerHelper;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class AlbumView extends LinearLayout {

    private ViewPager mViewPager;
    private MagicIndicator mIndicator;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public AlbumView(@NonNull Context context, AlbumPagerAdapter adapter) {
        super(context);
        init(adapter);
    }

    private void init(AlbumPagerAdapter adapter){
        setOrientation(LinearLayout.VERTICAL);
        // Must come before addIndicator, because the navigator adapter and ViewPagerHelper.bind
        // both read mViewPager.
        addViewPager(adapter);
        addIndicator();
        // With zero or one title there is nothing to switch between, so the strip is GONE and the
        // pager takes the full height.
        if (adapter.getCount() <= 1){
            mIndicator.setVisibility(View.GONE);
        }
    }

    private void addIndicator(){
        mIndicator = new MagicIndicator(getContext());
        mIndicator.setBackgroundColor(Color.BLACK);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Count and titles are read from the pager's adapter at call time, so the strip
                // and the pages follow the same title list.
                return mViewPager.getAdapter().getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(UIConst.color_666666);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(mViewPager.getAdapter().getPageTitle(index));
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only changes the pager's page; ViewPager then reports onPageSelected to
                        // the listener set through setPageChangeListener, which runs the scope
                        // switch.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(0);
                indicator.setMode(2);
                indicator.setLineHeight(UIConst.dp2);
                indicator.setLineWidth(UIConst.dp32);
                indicator.setRoundRadius(UIConst.dp1);
                indicator.setColors(Color.WHITE);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);

        // Fixed 36dp strip, inserted at child index 0 so it sits above the pager that was added
        // first.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, UIConst.dp36);
        addView(mIndicator, 0, layoutParams);
    }

    private void addViewPager(AlbumPagerAdapter adapter){
        mViewPager = new ViewPager(getContext());
        // Keeps up to two pages on each side of the current one, so both tabs of a two-tab album
        // stay created while switching.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mViewPager, layoutParams);
    }

    public void setPageChangeListener(ViewPager.OnPageChangeListener listener){
        // setOnPageChangeListener holds a single listener, so a second call replaces the first.
        mViewPager.setOnPageChangeListener(listener);
    }


}
