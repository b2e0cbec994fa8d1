/*
 * Keeps its own list of beans and gives ViewPager one empty FrameLayout page per bean, tagged with
 * that bean so whoever fills the page can find its data. Pages are added to and removed from the
 * container directly.
 */
package com.alibaba.wireless.livecore.dinamicx.assist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a loop banner: one page for each bean, the bean kept as the page's tag.
 */
public class LoopViewPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<LoopBannerBean> mData = new ArrayList<>();

    public LoopViewPagerAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<LoopBannerBean> data) {
        // The beans are copied into the adapter's own list, so later changes to the caller's list
        // don't show until setData runs again. A null list leaves zero pages.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(mContext);
        page.setTag(mData.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }
}
