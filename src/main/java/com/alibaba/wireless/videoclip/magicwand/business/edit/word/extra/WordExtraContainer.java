/*
 * Hosts the extra pages in a full-size CommonViewPager, with the adapter and the page-change
 * listener supplied by WordExtraPresenter. A page switch requested through setCurrentItem reaches
 * that listener.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word.extra;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewPager;

class WordExtraContainer extends FrameLayout {
    private CommonViewPager mViewPager;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    WordExtraContainer(@NonNull Context context, PagerAdapter adapter, ViewPager.OnPageChangeListener listener) {
        super(context);
        initView(adapter, listener);
    }

    void setCurrentItem(int pos) {
        mViewPager.setCurrentItem(pos);
    }

    private void initView(PagerAdapter adapter, ViewPager.OnPageChangeListener listener) {
        mViewPager = new CommonViewPager(getContext(), false);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(listener);
        // With the limit equal to the page count (3), every page stays created, so switching tabs
        // never destroys a page's presenter.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        addView(mViewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
