/*
 * Builds all three tab rows once in a vertical layout and lets setType choose which are visible,
 * so switching type never recreates a view. setData feeds the JSON tab list to the row of the
 * current type, turning each entry into its name plus any status text. setSelectIndex and
 * getCurrentPosition likewise go to the rush row for type 1 and to the normal row otherwise. While
 * setData runs, a flag keeps the rush row's select callbacks from reaching the page-change
 * listener.
 */
package com.alibaba.wireless.weex.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.dpl.component.tab.biz.CapsuleTabV2;
import com.alibaba.wireless.dpl.component.tab.biz.DPLRushTabLayout;
import com.alibaba.wireless.dpl.component.tab.biz.DPLTabContainer;
import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayoutV2;
import com.alibaba.wireless.dpl.component.tab.biz.Tab;
import com.alibaba.wireless.dpl.component.tab.listener.OnPopItemSelectListener;
import com.alibaba.wireless.dpl.component.tab.listener.OnTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The host view of the Weex tab bar. Type 0 (normal) is a tab row, type 1 (subsection) the rush
 * tab row of a DPLTabContainer, type 2 (cascade) a tab row with the selected tab's "subTabs" as
 * capsules under it. Each tab is a JSON object named by "tabName" (as DPLTabLayoutV2's capsule
 * list names them).
 */
public class WXTabBarView extends LinearLayout {

    private final DPLTabLayoutV2 mTabLayout;
    private final CapsuleTabV2 mCapsuleTab;
    private final DPLTabContainer mRushContainer;
    private final DPLRushTabLayout mRushTabLayout;
    /**
     * May be null, in which case rush tab selections are not passed on.
     */
    private DPLRushTabLayout.OnRushPageChangeListener mOnRushPageChangeListener;
    private int mType;
    /**
     * True only during setData, so selections made while filling the rush row are not reported as
     * page changes.
     */
    private boolean mSettingData;
    /**
     * Parsed status texts, applied by index in namesOf; empty until setStatusTexts gets a valid
     * array.
     */
    private List<String> mStatusTexts = new ArrayList<>();

    public WXTabBarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mTabLayout = new DPLTabLayoutV2(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mCapsuleTab = new CapsuleTabV2(context);
        // The capsule row is tied to the normal row here, and in setType the normal row is tied to
        // the capsule row for type 2.
        mCapsuleTab.setDPLTabLayout(mTabLayout);
        addView(mCapsuleTab, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The container's own rush tab row is the one filled with tabs and listened to.
        mRushContainer = new DPLTabContainer(context, null, 0, 1);
        mRushTabLayout = mRushContainer.getDPLRushTabLayout();
        mRushTabLayout.setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (!mSettingData && mOnRushPageChangeListener != null) {
                    mOnRushPageChangeListener.onPageSelect(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (!mSettingData && mOnRushPageChangeListener != null) {
                    mOnRushPageChangeListener.onPageReSelect(tab.getPosition());
                }
            }

            @Override
            public void onTabClicked(Tab tab) {
            }
        });
        addView(mRushContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setType(0);
    }

    /** Told when a tab of the normal row is tapped (after it is selected). */
    public void setTabClickListener(View.OnClickListener listener) {
        mTabLayout.resetOnTabClickListener(listener);
    }

    public void setCapsuleTabClickListener(CapsuleTabV2.OnCapsuleTabClickListener listener) {
        mCapsuleTab.setOnCapsuleTabClickListener(listener);
    }

    public void setOnRushPageChangeListener(DPLRushTabLayout.OnRushPageChangeListener listener) {
        mOnRushPageChangeListener = listener;
    }

    public void setOnPopItemSelectListener(OnPopItemSelectListener listener) {
        mRushContainer.setOnPopItemSelectListener(listener);
    }

    /**
     * 0 normal, 1 subsection, 2 cascade; shows that type's rows.
     */
    public void setType(int type) {
        mType = type;
        mTabLayout.setVisibility(type == 1 ? GONE : VISIBLE);
        mCapsuleTab.setVisibility(type == 2 ? VISIBLE : GONE);
        if (type == 2) {
            // Only type 2 hands the capsule row to the normal row; the other types just hide it.
            mTabLayout.setCapsuleTab(mCapsuleTab);
        }
        mRushContainer.setVisibility(type == 1 ? VISIBLE : GONE);
    }

    /**
     * Texts (a JSON array) shown after the names of the tabs, one a tab in order, from the next
     * data on.
     */
    public void setStatusTexts(String statusTexts) {
        // The new list is swapped in only at the end, so a string that fails to parse, or parses
        // to null, leaves the list empty rather than half-filled.
        List<String> texts = new ArrayList<>();
        try {
            JSONArray array = JSON.parseArray(statusTexts);
            for (int i = 0; array != null && i < array.size(); i++) {
                texts.add(array.getString(i));
            }
        } catch (Exception e) {
            texts.clear();
        }
        mStatusTexts = texts;
    }

    public void setData(List<JSONObject> data, int selectIndex, int selectSubIndex) {
        // Set before any tab is added or selected so the rush listener ignores these changes; the
        // finally block clears it even if a row throws.
        mSettingData = true;
        try {
            if (mType == 2) {
                // The cascade row takes the raw JSON list, with the tab and sub tab to select;
                // status texts are not applied to it.
                mTabLayout.setTabsFromCapsuleList(data, selectIndex, selectSubIndex);
            } else if (mType == 1) {
                // The rush row is rebuilt from scratch on each call, then the requested tab is
                // selected.
                mRushTabLayout.removeAllTabs();
                for (String name : namesOf(data)) {
                    mRushTabLayout.addTab(mRushTabLayout.newTab().setText(name));
                }
                mRushTabLayout.selectTab(selectIndex);
            } else {
                mTabLayout.setTabsFromList(namesOf(data), selectIndex);
            }
        } finally {
            mSettingData = false;
        }
    }

    public void setSelectIndex(int index) {
        // Unlike setData, this selection is not guarded by the flag, so for type 1 it reaches the
        // page-change listener as a select or reselect.
        if (mType == 1) {
            mRushTabLayout.selectTab(index);
        } else {
            mTabLayout.selectTab(index);
        }
    }

    public int getCurrentPosition() {
        // Reads the rush row for type 1 and the normal row for types 0 and 2.
        return mType == 1 ? mRushTabLayout.getSelectedTabPosition() : mTabLayout.getSelectedTabPosition();
    }

    public void setTabBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setSelectedTabIndicatorColor(int color) {
        mTabLayout.setSelectedTabIndicatorColor(color);
        mRushTabLayout.setSelectedTabIndicatorColor(color);
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        mTabLayout.setTabTextColors(normalColor, selectedColor);
        mRushTabLayout.setTabTextColors(normalColor, selectedColor);
    }

    private List<String> namesOf(List<JSONObject> data) {
        List<String> names = new ArrayList<>();
        // Status text i is added to tab i after a space; e.g. tab "Shoes" with texts ["(3)"]
        // becomes "Shoes (3)", and tabs beyond the texts keep their bare name.
        for (int i = 0; i < data.size(); i++) {
            String name = data.get(i).getString("tabName");
            if (i < mStatusTexts.size() && mStatusTexts.get(i) != null) {
                name = name + " " + mStatusTexts.get(i);
            }
            names.add(name);
        }
        return names;
    }
}
