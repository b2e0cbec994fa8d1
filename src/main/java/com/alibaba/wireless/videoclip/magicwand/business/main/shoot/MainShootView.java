/*
 * Lays out the shoot screen as a ScrollableLayout holding a HeaderTitle bar, a MagicIndicator tab
 * strip and a ViewPager of category pages, added in that order. The constructor adds the title and
 * the indicator. The owner must then call initViewPager with an adapter, and only afterwards
 * updateIndicator, because the navigator reads its tab count and titles from mViewPager's adapter
 * and binds to that pager. Picks in the header are turned into ratio choices passed to the
 * ITemplateRatio callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.shoot;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.cut.widget.HeaderTitle;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITemplateRatio;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewPager;
import com.alibaba.wireless.videoclip.widget.indicator.MagicIndicator;
import com.alibaba.wireless.videoclip.widget.indicator.ViewPagerHelper;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.alibaba.wireless.videoclip.widget.scrollable.ScrollableLayout;

class MainShootView extends ScrollableLayout {

    /**
     * May be null; onSpinnerItemClick checks it before reporting a ratio.
     */
    private final ITemplateRatio mCallBack;
    /**
     * Null until initViewPager runs; setCurrentItem, updateIndicator and the tab views dereference
     * it without a check.
     */
    private ViewPager mViewPager;
    private MagicIndicator mIndicator;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    MainShootView(@NonNull Context context, ITemplateRatio callback) {
        super(context);

        mCallBack = callback;

        initTitleView();
        initIndicator();
    }

    private void initTitleView() {
        // The header spans the full width at UIConst.dp54 high, and each pick it reports is
        // forwarded to onSpinnerItemClick.
        HeaderTitle titleView = new HeaderTitle(getContext(), 2, (pos, title) -> onSpinnerItemClick(pos, title));
        addView(titleView, -1, UIConst.dp54);
    }

    void initViewPager(PagerAdapter adapter, ViewPager.OnPageChangeListener listener) {
        // Calling this again replaces the pager: the old one is detached from its parent so only
        // one pager sits in the layout, and a new pager with the given adapter and listener is
        // appended below the indicator.
        if (mViewPager != null && mViewPager.getParent() != null) {
            ((ViewGroup) mViewPager.getParent()).removeView(mViewPager);
        }

        mViewPager = new CommonViewPager(getContext());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(listener);

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mViewPager, mParams);
    }

    private void initIndicator() {
        mIndicator = new MagicIndicator(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.dp54);
        addView(mIndicator, layoutParams);
    }

    void updateIndicator() {
        // A fresh CommonNavigator is built on each call, so calling this after the pager's adapter
        // changes rebuilds every tab from the current page count and titles.
        CommonNavigator mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mViewPager.getAdapter().getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createPageTitleView(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied; selection is shown only through the title colors set
                // in createPageTitleView.
                return null;
            }
        });
        mCommonNavigator.setItemLeftMargin(UIConst.dp16);
        mCommonNavigator.setItemRightMargin(UIConst.dp14);
        mIndicator.setNavigator(mCommonNavigator);
        // Binds the indicator to the current mViewPager so that page changes move the tab
        // selection, which is why this must follow initViewPager.
        ViewPagerHelper.bind(mIndicator, mViewPager);
    }

    void setCurrentItem(int index) {
        mViewPager.setCurrentItem(index);
    }

    /**
     * Each tab shows the adapter's page title at 16dp, not bold, in UIConst.color_999999 when idle
     * and UIConst.color_FB393F when selected; tapping it moves the pager to that index with
     * animation.
     */
    private IPagerTitleView createPageTitleView(int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(getContext());
        titleView.setText(mViewPager.getAdapter().getPageTitle(index));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setSelectedBold(false);
        titleView.setPadding(UIConst.dp12, UIConst.dp8, UIConst.dp12, UIConst.dp8);
        titleView.setNormalColor(UIConst.color_999999);
        titleView.setSelectedColor(UIConst.color_FB393F);
        titleView.setOnClickListener(v -> {
            mViewPager.setCurrentItem(index, true);
        });
        return titleView;
    }

    private void onSpinnerItemClick(int pos, String title) {
        if (mCallBack != null) {
            // Position 0 maps to ratio 0 and any other position to ratio 1, so picking position 2
            // also reports 1; nothing is reported when no callback was given.
            if (pos == 0) {
                mCallBack.onRatioSelect(0);
            } else {
                mCallBack.onRatioSelect(1);
            }
        }
    }

}
