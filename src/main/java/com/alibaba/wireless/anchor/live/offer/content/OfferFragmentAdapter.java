/*
 * Feeds the offer dialog's ViewPager from a list of BaseOfferPopFragment, taking page titles from
 * each fragment's getTitle. setData swaps in the caller's list and notifies the pager. Positions
 * past the list end get an empty Fragment or an empty title.
 */
package com.alibaba.wireless.anchor.live.offer.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfferFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseOfferPopFragment> mDataList = new ArrayList<>();

    public OfferFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<BaseOfferPopFragment> data) {
        // Keeps the caller's list itself, not a copy, so later changes the caller makes to that
        // list show up here.
        mDataList = data;
        notifyDataSetChanged();
    }

    public void addData(List<BaseOfferPopFragment> data) {
        // Copies into the current list but does not call notifyDataSetChanged.
        mDataList.clear();
        mDataList.addAll(data);
    }

    @Override
    public Fragment getItem(int position) {
        if (mDataList != null && mDataList.size() > position) {
            return mDataList.get(position);
        }
        return new Fragment();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mDataList != null && mDataList.size() > position) {
            return mDataList.get(position).getTitle();
        }
        return "";
    }
}
