/*
 * Lays out the favourites screen as a ViewPager filling the frame. For roles other than UGC, a
 * centred tab strip whose titles come from the pager's adapter sits above it. Tapping a title
 * scrolls the pager, and the page-change listener passed in learns of each selection. The role is
 * asked separately for the pager's top margin and for whether to add the strip, so both rely on
 * UserManager giving the same answer.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.favorite;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.user.UserManager;
import com.alibaba.wireless.videoclip.widget.indicator.MagicIndicator;
import com.alibaba.wireless.videoclip.widget.indicator.ViewPagerHelper;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class MainMeFavoriteView extends FrameLayout {

    private ViewPager mViewPager;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    MainMeFavoriteView(
            @NonNull Context context,
            PagerAdapter adapter,
            ViewPager.OnPageChangeListener onPageChangeListener) {
        super(context);
        initView(adapter, onPageChangeListener);
    }


    private void initView(PagerAdapter adapter, ViewPager.OnPageChangeListener onPageChangeListener) {
        initViewPager(adapter, onPageChangeListener);
        if(UserManager.getInstance().isRoleNotUgc()){
            initIndicator();
        }
    }

    private void initViewPager(PagerAdapter adapter, ViewPager.OnPageChangeListener onPageChangeListener) {
        mViewPager = new ViewPager(getContext());
        mViewPager.setAdapter(adapter);
        // An off-screen limit equal to the page count keeps every tab's page alive once created.
        // The limit is fixed from the count at this moment.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mViewPager.addOnPageChangeListener(onPageChangeListener);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 60dp top margin leaves room for the 32dp-high tab strip at the top; with no strip,
        // the pager starts at 0.
        layoutParams.topMargin = UserManager.getInstance().isRoleNotUgc() ? UIConst.dp60: 0;
        addView(mViewPager, layoutParams);
    }

    private void initIndicator() {
        MagicIndicator magicIndicator = new MagicIndicator(getContext());
        magicIndicator.setNavigator(createNavigator());
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, UIConst.dp32);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Added after the pager, so it is drawn above it.
        addView(magicIndicator, layoutParams);
    }

    private CommonNavigator createNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the count through the pager's adapter on each call rather than keeping its
                // own copy.
                return mViewPager.getAdapter().getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createPageTitleView(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so only the title colours mark the selection.
                return null;
            }
        });
        return commonNavigator;
    }

    private IPagerTitleView createPageTitleView(int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(getContext());
        simplePagerTitleView.setText(mViewPager.getAdapter().getPageTitle(index));
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // With bold turned off, selection shows only as the switch from the normal to the selected
        // colour set below.
        simplePagerTitleView.setSelectedBold(false);
        simplePagerTitleView.setPadding(UIConst.dp10, UIConst.dp8, UIConst.dp10, UIConst.dp8);
        simplePagerTitleView.setNormalColor(UIConst.color_666666);
        simplePagerTitleView.setSelectedColor(UIConst.color_7A7F95);
        // Smooth-scrolls to the tapped index; when the page changes, the pager reports it through
        // onPageSelected to the listener given to the constructor.
        simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index, true));
        return simplePagerTitleView;
    }
}
