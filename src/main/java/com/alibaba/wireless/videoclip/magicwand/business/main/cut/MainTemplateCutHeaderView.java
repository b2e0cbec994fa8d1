/*
 * Stacks the header of the cut-template tab vertically: an entry banner dp132 tall, then a ratio
 * title row and a tab strip, each dp54 tall. The title row reports spinner choices through the
 * callback given at construction, and updateHeaderByRatio pushes a ratio back into it.
 * updateIndicator must be called once the ViewPager has its adapter. It rebuilds the tab strip
 * from that adapter's count and page titles, then binds the strip so that taps and swipes stay in
 * sync.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.cut.widget.HeaderCutEntry;
import com.alibaba.wireless.videoclip.magicwand.business.main.cut.widget.HeaderTitle;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.widget.indicator.MagicIndicator;
import com.alibaba.wireless.videoclip.widget.indicator.ViewPagerHelper;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.alibaba.wireless.videoclip.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;

class MainTemplateCutHeaderView extends LinearLayout {
    private HeaderTitle mHeaderTitle;
    private MagicIndicator mIndicator;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The callback is handed only to the title row.
     */
    MainTemplateCutHeaderView(Context context, HeaderTitle.ICustomSpinnerCallBack callBack) {
        super(context);
        initView(callBack);
    }

    void updateIndicator(ViewPager viewPager) {
        // A new navigator is built on each call, so calling again after the adapter changes
        // replaces the old tabs.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the count live from the adapter, which must be non-null at this point.
                return viewPager.getAdapter().getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return createPageTitleView(viewPager, index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator shape is supplied, so only the title colours mark the selected tab.
                return null;
            }
        });

        commonNavigator.setItemLeftMargin(UIConst.dp12);
        commonNavigator.setItemRightMargin(UIConst.dp14);
        mIndicator.setNavigator(commonNavigator);
        // Links page changes to the indicator, so swiping moves the highlighted title.
        ViewPagerHelper.bind(mIndicator, viewPager);
    }

    void updateHeaderByRatio(int ratio) {
        mHeaderTitle.updateRatio(ratio);
    }

    private void initView(HeaderTitle.ICustomSpinnerCallBack callBack) {
        // Child order sets the visual order: entry, then title, then indicator.
        setOrientation(VERTICAL);
        initHeaderCutEntry();
        initHeaderTitle(callBack);
        initIndicator();
    }

    private void initHeaderCutEntry() {
        HeaderCutEntry headerCutEntry = new HeaderCutEntry(getContext());
        LayoutParams headerCutEntryLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.dp132);
        addView(headerCutEntry, headerCutEntryLp);
    }

    /**
     * Type 3 is the same cut-template code that MainTemplateRatioHelper uses for its cut ratio
     * key.
     */
    private void initHeaderTitle(HeaderTitle.ICustomSpinnerCallBack callBack) {
        // type 3 = cut template
        mHeaderTitle = new HeaderTitle(getContext(), 3, callBack);
        LayoutParams headerTitleLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.dp54);
        addView(mHeaderTitle, headerTitleLp);
    }

    private void initIndicator() {
        mIndicator = new MagicIndicator(getContext());
        LayoutParams indicatorLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIConst.dp54);
        addView(mIndicator, indicatorLp);
    }

    private IPagerTitleView createPageTitleView(ViewPager viewPager, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(getContext());
        simplePagerTitleView.setText(viewPager.getAdapter().getPageTitle(index));
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // The selected title keeps normal weight; only its colour changes.
        simplePagerTitleView.setSelectedBold(false);
        simplePagerTitleView.setPadding(UIConst.dp10, UIConst.dp8, UIConst.dp10, UIConst.dp8);
        simplePagerTitleView.setNormalColor(UIConst.color_666666);
        simplePagerTitleView.setSelectedColor(UIConst.color_FE3638);
        // Tapping a title smooth-scrolls the pager to that page.
        simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, true));
        return simplePagerTitleView;
    }
}
