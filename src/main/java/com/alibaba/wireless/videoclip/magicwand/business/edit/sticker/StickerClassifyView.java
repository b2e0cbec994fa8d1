/*
 * Stacks the category title strip above a fixed-height pager on a dark background. The owning
 * presenter supplies the title view and the page-change listener at construction, then installs
 * the pager adapter once categories have loaded.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.sticker;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.delegate.IViewRetriever;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewPager;

/**
 * @ClassName StickerClassifyView
 * @Description 贴纸页面
 */

class StickerClassifyView extends LinearLayout {

    private CommonViewPager mViewPager;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    StickerClassifyView(@NonNull Context context, IViewRetriever titleView, ViewPager.OnPageChangeListener listener) {
        super(context);
        initView(titleView, listener);
    }


    void setCurrentItem(int pos) {
        mViewPager.setCurrentItem(pos);
    }

    private void initView(IViewRetriever titleView, ViewPager.OnPageChangeListener listener) {
        setOrientation(VERTICAL);
        setBackgroundColor(UIConst.color_1F1F1F);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height set by the title
        // view.
        LayoutParams titleLP = new LayoutParams(-1, -2);
        addView(titleView.getView(), titleLP);

        mViewPager = new CommonViewPager(getContext(), false);
        mViewPager.addOnPageChangeListener(listener);
        // Pages get a fixed 300dp height whatever their content.
        LayoutParams bodyLP = new LayoutParams(-1, UIConst.dp300);
        addView(mViewPager, bodyLP);
    }

    void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so with 5 categories all 5 pages stay
        // attached and swiping back does not rebuild a page.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
    }

}
