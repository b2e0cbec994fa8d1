/*
 * Pager adapter that turns a list of bottom-navigation tabs into fragments chosen by each tab's
 * code. setData replaces the list and notifies the pager. getItem then picks the activity's home
 * fragment, a new MyFragment, a Flutter fragment for a fixed URL, or a web fragment for the tab's
 * own url. Page ids come from tab hash codes.
 */
package com.alibaba.wireless.anchor.assistant.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.wireless.anchor.activity.AnchorHomeActivity;
import com.alibaba.wireless.anchor.assistant.home.AnchorBottomNavigationInfo;
import com.alibaba.wireless.anchor.my.MyFragment;
import com.alibaba.wireless.anchor.view.page.ITabIconPager;
import com.alibaba.wireless.microsupply.flutter.CustomFlutterFragment;
import com.alibaba.wireless.windvane.web.fragment.AliWindvaneFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends FragmentPagerAdapter implements ITabIconPager {
    public static final String CODE_HOME = "home";
    public static final String CODE_MESSAGE = "message";
    public static final String CODE_MY = "my";
    private List<AnchorBottomNavigationInfo.Tab> mTabs = new ArrayList<>();

    private AnchorHomeActivity mActivity;

    public HomeAdapter(FragmentManager fm, AnchorHomeActivity activity) {
        super(fm);
        mActivity = activity;
    }

    /**
     * The tabs are copied into the adapter's own list, so later changes to the caller's list are
     * not seen; a null argument throws at addAll.
     */
    public void setData(List<AnchorBottomNavigationInfo.Tab> tabs) {
        mTabs.clear();
        mTabs.addAll(tabs);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside the list give an empty Fragment instead of throwing.
        if (0 <= position && position < mTabs.size()) {
            String code = mTabs.get(position).code;
            // The tab code must not be null, because a switch on a null String throws
            // NullPointerException.
            switch (code) {
                case CODE_HOME:
                    return mActivity.getHomeFragment();
                case CODE_MY:
                    return new MyFragment();
                case CODE_MESSAGE:
                    return CustomFlutterFragment.buildWithUrl("https://flutter.m.1688.com/?un_flutter=true&flutter_path=liveMessageListPage");
                // Any code other than the three constants is treated as a web tab, so its url must
                // be usable by the web fragment.
                default:
                    String url = mTabs.get(position).url;
                    return AliWindvaneFragment.newInstance(url);
            }
        }
        return new Fragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps large positions: with 5 tabs, position 7 reads tab 2. An empty list
        // makes the modulo divide by zero. toUpperCase uses the default locale.
        return mTabs.get(position % mTabs.size()).title.toUpperCase();
    }

    @Override
    public AnchorBottomNavigationInfo.Tab getTabInfo(int position) {
        return mTabs.get(position);
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags cached fragments by this id, so a tab with the same hash code
        // reuses its earlier fragment.
        return mTabs.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // Lookup uses equals. Anything not in the current list reports POSITION_NONE, which makes
        // the pager drop that page after notifyDataSetChanged.
        if (mTabs.contains(object)) {
            return mTabs.indexOf(object);
        }
        return POSITION_NONE;
    }
}
