/*
 * Pager adapter that builds one fragment per TabBean, in list order. A tab of type shop gets an H5
 * supplier fragment loaded with a fixed shop page address, and a tab of type moments gets a new
 * MomentsFragment. Page titles come from each tab's title. The fragment the pager last made
 * primary is kept, so callers can reach it through getCurrentFragment.
 */
package com.alibaba.wireless.privatedomain.moments.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.wireless.privatedomain.moments.MomentsFragment;
import com.alibaba.wireless.privatedomain.supplier.SupplierH5Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MomentsViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<TabBean> data = new ArrayList<>();
    private Map<String, String> mParams;
    private Context context;
    private Fragment mCurrentFragment;

    /**
     * Replaces the list by reference; as with any pager adapter, the caller must notify the
     * adapter of the change.
     */
    public void setData(List<TabBean> data) {
        this.data = data;
    }

    public MomentsViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Matching uses the exact type string; any other type, or a null type, leaves fragment
        // null and returns null.
        Fragment fragment = null;
        TabBean tabBean = data.get(position);
        if ("shop".equals(tabBean.type)) {
            Bundle bundle = new Bundle();
            fragment = new SupplierH5Fragment();
            String shopH5Url = "https://shop.example/kapp/cbu-kraken/private-supplier/home?__existtitle__=1&noHeader=true&spm=a262eq.24636826.0.0";
            bundle.putString("url", shopH5Url);
            fragment.setArguments(bundle);
        } else if ("moments".equals(tabBean.type)) {
            fragment = MomentsFragment.newInstance();
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // A null list, which setData(null) can leave, counts as zero pages.
        return data != null ? data.size() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        finishUpdate(null);
        // Kept for getCurrentFragment, which returns null until the pager first calls this method.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).title;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

}
