/*
 * Builds a tab bar over a ViewPager as a Roc UI component. createView stacks the bar above the
 * pager, and setRocComponent finds the hosting fragment through the page context's weak reference.
 * Each bindData rebuilds a ViewPagerAdapter on that fragment's child fragment manager from
 * mData.tabs, with this component as the adapter's FragmentGenerator: H5 tabs get a web fragment,
 * and the others a CybertronFragment carrying the tab URL. Tab selection flows from the
 * DPLTabLayout listener into setTabItemStyle and onTabStateChange, which subclasses use together
 * with getTabResID and setCustomTabView. Nothing is built until the parent fragment is known and
 * added.
 */
package com.alibaba.wireless.cybertron.component.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.cybertron.bundle.CybertronFragment;
import com.alibaba.wireless.cybertron.model.CTTabDO;
import com.alibaba.wireless.cybertron.model.CTTabListDO;
import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayout;
import com.alibaba.wireless.dpl.component.tab.biz.Tab;
import com.alibaba.wireless.dpl.component.tab.listener.OnTabSelectedListener;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.windvane.web.fragment.AliWindvaneFragment;

import java.lang.ref.WeakReference;

/**
 * A tab bar over a pager of pages, one page per tab of the component's data. H5 tabs show a web
 * page, the others a cybertron page of the tab's url. Subclasses style the tabs.
 */
public abstract class CTTabBaseComponent<T extends CTTabListDO> extends RocUIComponent<T>
        implements ViewPagerAdapter.FragmentGenerator {

    protected DPLTabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected LinearLayout tabLayoutWrapper;
    protected ViewGroup mRightFixedContainer;
    protected ViewPagerAdapter mAdapter;
    /** The fragment of the page holding this component. */
    protected Fragment mParent;
    /**
     * Set from selectedType in onDataChange or by setCurrentTab, and 0 when no tab matches. Tab
     * switches made through the tab bar do not update it.
     */
    protected int currentTabIndex;

    public CTTabBaseComponent(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayoutWrapper = new LinearLayout(mContext);
        tabLayoutWrapper.setOrientation(LinearLayout.HORIZONTAL);
        mTabLayout = new DPLTabLayout(mContext);
        // Width 0 with weight 1 lets the tab layout take whatever row width is left by any other
        // children added to tabLayoutWrapper.
        tabLayoutWrapper.addView(mTabLayout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(tabLayoutWrapper, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager = new ViewPager(mContext);
        // Fragment transactions place each page into its container by view id, so the pager needs
        // an id; generateViewId gives each component its own.
        mViewPager.setId(View.generateViewId());
        root.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void setRocComponent(RocComponent rocComponent) {
        super.setRocComponent(rocComponent);
        // The parent fragment must be known before bindData, because onDataChange needs its child
        // fragment manager.
        onAttached();
    }

    /** Finds the fragment of the page this component sits in. */
    public void onAttached() {
        if (mComponentContext != null && mComponentContext.getPageContext() != null) {
            WeakReference<Fragment> ref = mComponentContext.getPageContext().getFragmentWeakRef();
            if (ref != null) {
                mParent = ref.get();
            }
        }
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        // Called before onDataChange, which dereferences mViewPager and mTabLayout, both set up in
        // createView.
        getView();
        onDataChange();
    }

    protected FragmentManager getFragmentManager() {
        // Returns null when there is no parent or the parent is not added; onDataChange then
        // builds nothing.
        return mParent != null && mParent.isAdded() ? mParent.getChildFragmentManager() : null;
    }

    protected ViewPagerAdapter getAdapter(FragmentManager fragmentManager) {
        return new ViewPagerAdapter(fragmentManager);
    }

    /** Builds the pages and tabs from the data and selects the tab of the selected type. */
    protected void onDataChange() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null || mData == null || mData.tabs == null) {
            return;
        }
        // A fresh adapter on every data change; giving the pager a new adapter replaces all its
        // pages.
        mAdapter = getAdapter(fragmentManager);
        mAdapter.setData(mData.tabs);
        // Must be set before setAdapter, because getItem calls the generator without a null check.
        mAdapter.fragmentGenerator = this;
        mViewPager.setAdapter(mAdapter);
        currentTabIndex = 0;
        // Picks the first tab whose type equals selectedType. For example, with tab types "a",
        // "b", "c" and selectedType "b", the index is 1. A null selectedType leaves it at 0.
        for (int i = 0; i < mData.tabs.size(); i++) {
            if (mData.selectedType != null && mData.selectedType.equals(mData.tabs.get(i).type)) {
                currentTabIndex = i;
                break;
            }
        }
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new PickTabSelectedListener());
        // Page 0 is the pager's starting page, so only a positive index within the adapter's count
        // needs selecting.
        if (currentTabIndex > 0 && currentTabIndex < mAdapter.getCount()) {
            mViewPager.setCurrentItem(currentTabIndex);
        }
        for (int i = 0; i < mData.tabs.size(); i++) {
            // The selected state comes from the tab bar, not from currentTabIndex.
            setTabItemStyle(i, i == mTabLayout.getSelectedTabPosition());
        }
    }

    /** Selects the tab at index (a page of the adapter). */
    public void setCurrentTab(int index) {
        // ViewPager clamps an out-of-range index to the first or last page, but currentTabIndex
        // keeps the raw value.
        currentTabIndex = index;
        mViewPager.setCurrentItem(index);
    }

    /** Puts the tab's custom view (from getTabResID) in place with the tab's title. */
    protected void setTabItemStyle(int position, boolean selected) {
        int resId = getTabResID();
        // Without a custom tab layout, or for a position past the tabs, the tab bar's own views
        // stay as they are.
        if (resId == 0 || mData == null || mData.tabs == null || position >= mData.tabs.size()) {
            return;
        }
        Tab tab = mTabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        View custom = tab.getCustomView();
        // Inflated only the first time. Later calls reuse the tab's custom view, so a selection
        // change restyles it in place. The tab view is passed only as the parent for layout
        // params.
        if (custom == null) {
            custom = LayoutInflater.from(mContext).inflate(resId, mTabLayout.getTabViewByIndex(position), false);
        }
        CTTabDO tabDO = mData.tabs.get(position);
        // Only the first TextView found gets the title and selected state; a layout with no
        // TextView gets no title.
        View title = findTextView(custom);
        if (title instanceof TextView) {
            ((TextView) title).setText(tabDO.title);
            title.setSelected(selected);
        }
        setCustomTabView(custom, position, selected);
        tab.setCustomView(custom);
    }

    /**
     * Searches depth-first in child order and stops at the first TextView, which includes TextView
     * subclasses such as Button.
     */
    private static View findTextView(View view) {
        if (view instanceof TextView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Tab layout of a subclass; 0 keeps the tab bar's own tab views. */
    protected int getTabResID() {
        return 0;
    }

    protected void setCustomTabView(View tabView, int index, boolean isSelected) {
    }

    protected void onTabStateChange(int index, boolean isSelected) {
    }

    @Override
    public String getPageLifeId() {
        // Null when the component has no context or page context yet.
        return mComponentContext != null && mComponentContext.getPageContext() != null
                ? mComponentContext.getPageContext().getPageId() : null;
    }

    @Override
    public Fragment getH5Fragment(String url) {
        return AliWindvaneFragment.newInstance(url);
    }

    @Override
    public Fragment getCybertronFragment() {
        // Subclasses can return their own fragment type; the tab URL is added by
        // getCybertronFragment(String).
        return new CybertronFragment();
    }

    /** The tab's weex page; the base has none (the app has no weex page), subclasses give theirs. */
    public android.support.v4.app.Fragment getWeexFragment(String url) {
        return null;
    }

    @Override
    public Fragment getCybertronFragment(String url) {
        Fragment fragment = getCybertronFragment();
        // Keeps any arguments the fragment already carries and adds the tab URL under "URL".
        Bundle args = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Fragment getParentFragment() {
        return mParent;
    }

    protected class PickTabSelectedListener implements OnTabSelectedListener {
        // Public, so subclasses in Kotlin can make one.
        public PickTabSelectedListener() {
        }

        @Override
        public void onTabSelected(Tab tab) {
            // Selecting and unselecting both restyle the tab and notify subclasses with the same
            // position.
            setTabItemStyle(tab.getPosition(), true);
            onTabStateChange(tab.getPosition(), true);
        }

        @Override
        public void onTabUnselected(Tab tab) {
            setTabItemStyle(tab.getPosition(), false);
            onTabStateChange(tab.getPosition(), false);
        }

        @Override
        public void onTabReselected(Tab tab) {
        }

        @Override
        public void onTabClicked(Tab tab) {
        }
    }
}
