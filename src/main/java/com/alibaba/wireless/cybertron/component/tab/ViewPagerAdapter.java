/*
 * Feeds the tab component's ViewPager: data holds the CTTabDO list, and getItem asks the
 * FragmentGenerator for each tab's fragment. For non-H5 tabs it then merges the tab URL and its
 * query parameters into the fragment's arguments. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
 * the page on screen reaches the resumed state.
 */
package com.alibaba.wireless.cybertron.component.tab;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.wireless.cybertron.model.CTTabDO;
import com.alibaba.wireless.nav.util.NTool;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per tab; the page fragments come from the fragment generator.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    public interface FragmentGenerator {
        String getPageLifeId();

        Fragment getH5Fragment(String url);

        Fragment getCybertronFragment();

        Fragment getCybertronFragment(String url);

        Fragment getParentFragment();
    }

    protected List data = new ArrayList();
    public FragmentGenerator fragmentGenerator;

    public ViewPagerAdapter(FragmentManager fm) {
        // Only the current page is resumed, so hidden tab fragments do not get onResume until they
        // are selected.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setData(List data) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.data = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    public FragmentGenerator getFragmentGenerator() {
        return fragmentGenerator;
    }

    public void setFragmentGenerator(FragmentGenerator fragmentGenerator) {
        this.fragmentGenerator = fragmentGenerator;
    }

    @Override
    public Fragment getItem(int index) {
        // Every element must be a CTTabDO, and fragmentGenerator must be set before the pager asks
        // for a page.
        CTTabDO tabDO = (CTTabDO) data.get(index);
        if ("H5".equals(tabDO.renderType)) {
            return fragmentGenerator.getH5Fragment(tabDO.url);
        }
        Fragment fragment = fragmentGenerator.getCybertronFragment(tabDO.url);
        // The page reads its link from the "URL" argument and its options from the others: the
        // tab's link and its query go in, the arguments the generator set win.
        Intent intent = new Intent();
        intent.putExtra("URL", tabDO.url);
        if (tabDO.url != null) {
            NTool.parseUrlParam(Uri.parse(tabDO.url).getQuery(), intent);
        }
        if (fragment.getArguments() != null) {
            intent.putExtras(fragment.getArguments());
        }
        fragment.setArguments(intent.getExtras());
        return fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((CTTabDO) data.get(position)).title;
    }
}
