package com.alibaba.wireless.dpl.component.tab;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The fragment pages of a ViewPager2, each with a title; DPLTabLayoutV2 makes one tab per page.
 */
public abstract class PageAdapter extends FragmentStateAdapter {

    public PageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public PageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public abstract String getPageTitle(int position);
}
