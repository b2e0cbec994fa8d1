package com.alibaba.wireless.dpl.component.tab;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The fragment pages of a ViewPager2, each with a title; DPLTabLayoutV2 makes one tab per page.
 */
public abstract class PageAdapter extends FragmentStateAdapter {

    public PageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public abstract String getPageTitle(int position);
}
