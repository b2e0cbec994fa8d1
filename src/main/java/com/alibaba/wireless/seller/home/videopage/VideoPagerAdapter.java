/*
 * Turns each tab of a VideoTabListDO into a CyberDataTrackFragment page for a ViewPager. The tab's
 * url is passed as the "URL" argument, and the page count and titles come from the same list.
 * FragmentStatePagerAdapter keeps and restores the state of the fragments it creates.
 */
package com.alibaba.wireless.seller.home.videopage;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment;
import com.alibaba.wireless.seller.home.videopage.model.VideoTabListDO;

public class VideoPagerAdapter extends FragmentStatePagerAdapter {

    private VideoTabListDO mTabListDO;

    /**
     * The fragment most recently made the primary page, set in setPrimaryItem.
     */
    private Fragment mCurrentFragment;

    public VideoPagerAdapter(@NonNull FragmentManager fm, VideoTabListDO tldo) {
        super(fm);
        this.mTabListDO = tldo;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // getTabAtIdx reads the list by index, so position must lie between 0 and getCount() minus
        // 1. Each call creates a new fragment with its own arguments bundle.
        VideoTabListDO.VideoTabDO tab = mTabListDO.getTabAtIdx(position);
        Bundle data = new Bundle();
        data.putString("URL", tab.url);
        //如果接口返回为空,不展示接口无数据toast
        data.putString("disable_list_show_no_data", "true");
        Fragment f = new CyberDataTrackFragment();
        f.setArguments(data);
        return f;
    }

    @Override
    public int getCount() {
        return mTabListDO.getTabCount();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        finishUpdate(null);
        // The pager passes in the object it got from instantiateItem, which here is one of the
        // fragments created by getItem, so the cast holds.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null tab yields an empty title instead of null.
        if (mTabListDO.getTabAtIdx(position) != null) {
            return mTabListDO.getTabAtIdx(position).title;
        } else {
            return "";
        }
    }
}
