/*
 * Tab bar for the moments page: it reads a CTTabListDO, styles the strip, and makes one
 * MomentsListFragment per tab, with filter arguments taken from staticPromotionConfig. Its static
 * fields are shared by every instance and by the list fragments. Fragments raise the reach-top
 * flag while scrolling, setReachTop tells the one registered listener only when the flag changes,
 * and each selection records the tab index.
 */
package com.alibaba.wireless.privatedomain.moments.component;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cybertron.bundle.CybertronFragment;
import com.alibaba.wireless.cybertron.component.tab.CTTabBaseComponent;
import com.alibaba.wireless.cybertron.model.CTTabDO;
import com.alibaba.wireless.cybertron.model.CTTabListDO;
import com.alibaba.wireless.privatedomain.moments.MomentsListFragment;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;

public class DynamicTabComponent extends CTTabBaseComponent<CTTabListDO> {
    /**
     * 45 dp in pixels, used as the tab strip height and subtracted from the parent height to size
     * the pager.
     */
    private int tabBarHeight = DisplayUtil.dipToPixel(45);
    private static OnTabScrollListener listener;
    private static boolean isReachTop = false;
    public static int currentPageTab = 0;

    public DynamicTabComponent(Context context) {
        super(context);
    }

    public static void setOnTabScrollListener(OnTabScrollListener l) {
        listener = l;
    }

    public static boolean isIsReachTop() {
        return isReachTop;
    }

    /**
     * With the flag false, setReachTop(true) calls onReachTop(true) and a second setReachTop(true)
     * calls nothing. The flag is stored even with no listener, so a listener set later hears no
     * earlier change.
     */
    public static void setReachTop(boolean v) {
        if (listener != null) {
            if (v) {
                if (!isReachTop) {
                    listener.onReachTop(true);
                }
            } else {
                if (isReachTop) {
                    listener.onReachTop(false);
                }
            }
        }
        isReachTop = v;
    }

    @Override
    public Class<CTTabListDO> getTransferClass() {
        return CTTabListDO.class;
    }

    @Override
    protected int getTabResID() {
        return R.layout.dynamic_tab_item_layout;
    }


    @Override
    protected void onDataChange() {
        mTabLayout.setTabPaddingStart(0);
        mTabLayout.setTabPaddingEnd(0);
        mTabLayout.setTabFillViewPort(false);

        super.onDataChange();
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();

        mTabLayout.setSelectedTabIndicatorHeight(0);

        mTabLayout.setTabLayoutHeight(tabBarHeight);
        if (mParent != null && mParent.getView() != null) {
            // The pager fills what the tab strip leaves, for example a 1920 px parent with a 135
            // px strip gives 1785 px. This is skipped when there is no parent view.
            layoutParams.height = mParent.getView().getHeight() - tabBarHeight;
        }
        setBackgroundRes(R.drawable.dynamic_tab_bg);
    }

    @Override
    public void setRocComponent(RocComponent rocComponent) {
        super.setRocComponent(rocComponent);
    }

    @Override
    public void onAttached() {
        super.onAttached();
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
    }

    /**
     * 重载该方法自定义tab样式
     *
     * @param tabView
     * @param index
     * @param isSelected
     */
    @Override
    protected void setCustomTabView(View tabView, int index, boolean isSelected) {
        super.setCustomTabView(tabView, index, isSelected);
        CTTabDO ctTabDO = mData.tabs.get(index);

        // The tab_line view takes the place of the built-in indicator, whose height is set to 0 in
        // onDataChange, and it shows only on the selected tab.
        View tabLine = tabView.findViewById(R.id.tab_line);
        if (isSelected) {
            tabLine.setVisibility(View.VISIBLE);
        } else {
            tabLine.setVisibility(View.GONE);
        }
    }

    public void setBackgroundRes(int backgroundRes) {
        if (mHost != null) {
            mHost.setBackgroundResource(backgroundRes);
        }
    }

    public void setBackgroundColor(int color) {
        if (mHost != null) {
            mHost.setBackgroundColor(color);
        }
    }

    @Override
    public Fragment getCybertronFragment(String url) {
        CybertronFragment fragment = new MomentsListFragment();
        Bundle bundle = new Bundle();
        if (mData != null && mData.staticPromotionConfig != null) {
            String filterStr = "";
            // The first tab whose url equals the given one supplies the type used to look up the
            // filter config.
            for (CTTabDO c : mData.tabs) {
                if (url.equals(c.url)) {
                    filterStr = mData.staticPromotionConfig.getString(c.type);
                    break;
                }
            }
            // When the config exists, filterStr is always stored, even if empty, but "filter" is
            // stored only for a non-empty one.
            bundle.putString("filterStr", filterStr);
            if (!TextUtils.isEmpty(filterStr)) {
                JSONObject fJObj = JSON.parseObject(filterStr);
                // getIntValue gives 0 for a missing key, so the first list entry is used. With
                // selectedIndex 1 and list [{filter:"a"},{filter:"b"}], the filter is "b"; with
                // index 5 it falls back to defaultFilter.
                int selectedIndex = fJObj.getIntValue("selectedIndex");
                JSONArray fA = fJObj.getJSONArray("list");
                if (selectedIndex >= 0 && selectedIndex < fA.size()) {
                    String fv = fA.getJSONObject(selectedIndex).getString("filter");
                    bundle.putString("filter", fv);
                } else {
                    bundle.putString("filter", fJObj.getString("defaultFilter"));
                }
            }
        }

        // This is stored as the string "true" for every tab, whatever the config.
        bundle.putString("isLazy", "true");
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onTabStateChange(int index, boolean isSelected) {
        // A deselect leaves the stored index unchanged, so it only ever holds the last selected
        // tab.
        if (isSelected) {
            currentPageTab = index;
        }
    }

    public interface OnTabScrollListener {
        void onReachTop(boolean isReach);
    }
}
