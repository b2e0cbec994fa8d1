/*
 * Keeps the views of child components in a list that backs a PagerAdapter, so the ViewPager shows
 * one child view per page. The adapter is set on the pager when the host view is made. Each
 * addSubView inserts the child view into the list and notifies the adapter, which then reads the
 * count again and adds or removes page views as the pager pages through them.
 */
package com.alibaba.wireless.weex.ui.component.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * The "wx-viewpager" component: each child component is one page of a swipeable pager.
 */
public class AliWXViewPager extends WXVContainer<ViewPager> {

    /**
     * Page views in page order; the adapter's count and positions both read this list.
     */
    private final List<View> mPages = new ArrayList<>();

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is keyed by its own view, since instantiateItem returns the view itself,
            // so this test is identity.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    };

    public AliWXViewPager(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public AliWXViewPager(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    @Override
    protected ViewPager initComponentHostView(Context context) {
        ViewPager viewPager = new ViewPager(context);
        viewPager.setAdapter(mAdapter);
        return viewPager;
    }

    @Override
    protected void addSubView(View child, int index) {
        // A negative index appends, and an index past the end is clamped to the end; e.g. index 5
        // with 2 pages inserts at 2.
        mPages.add(index < 0 ? mPages.size() : Math.min(index, mPages.size()), child);
        mAdapter.notifyDataSetChanged();
    }
}
