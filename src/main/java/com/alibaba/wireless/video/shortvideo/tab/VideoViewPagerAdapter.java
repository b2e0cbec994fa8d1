/*
 * Supplies one fragment per TabBean to the pager and remembers which fragment is primary. getItem
 * builds a ShortVideoCyberFragment for "cybert" tabs and a lazily loading ShortVideoFragment for
 * all others. TabController reads the primary fragment back through getCurrentFragment.
 */
package com.alibaba.wireless.video.shortvideo.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<TabBean> data = new ArrayList<>();
    private Context context;
    /**
     * Launch params, copied into a new map for each cybert page.
     */
    private Map<String, String> mParams;
    private Fragment mCurrentFragment;


    public VideoViewPagerAdapter(Context context, FragmentManager fm, Map<String, String> params) {
        super(fm);
        this.context = context;
        this.mParams = params;
    }

    public void setData(List<TabBean> data) {
        // Keeps the caller's list itself, so later changes to it reach getCount and getItem.
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        TabBean tabBean = this.data.get(position);
        Fragment fragment = null;
        if ("cybert".equals(tabBean.type)) {
            Map map = new HashMap();
            map.putAll(mParams);
            fragment = ShortVideoCyberFragment.newInstance(tabBean.url, map);
            ((ShortVideoCyberFragment) fragment).setPageIndex(position);
        } else {
            fragment = new ShortVideoFragment();
            Bundle bundle = new Bundle();
            // Attention mode depends on the exact title, not on the type field, so any other title
            // gets "false" whatever its type.
            if("关注".equals(tabBean.title)){
                bundle.putString("isAttention", "true");
            }else {
                bundle.putString("isAttention", "false");
            }
            bundle.putString("isLazy","true");
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return data != null ? data.size() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Flushes this adapter's pending fragment transaction before the primary fragment is
        // recorded.
        finishUpdate(null);
        // The object is the fragment that instantiateItem returned for the page now shown.
        this.mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * 获取此 pager 的页签 title , 页签显示在 上方{@link com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayout}
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return this.data.get(position).title;
    }

    public Fragment getCurrentFragment() {
        return this.mCurrentFragment;
    }
}
