package com.alibaba.wireless.anchor.assistant.home;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.assistant.adapter.HomeAdapter;
import com.alibaba.wireless.anchor.assistant.home.AnchorBottomNavigationInfo.Tab;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.rehoboam.runtime.ui.RunningUI;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor home's tabs and pop layer. The tabs are the ones the home's pager knows (home,
 * message, my); they are stored under the home's cache key, so the next opening shows them at
 * once. The pop layer is the page the live config ("base") names under "popUrl", if any.
 */
public class RealAnchorHomeDynamicDelegate implements IAnchorHomeDynamicDelegate {

    private final IAnchorHomeDynamicDelegate mHost;

    public RealAnchorHomeDynamicDelegate(IAnchorHomeDynamicDelegate host) {
        mHost = host;
    }

    @Override
    public void getBottomNavigationInfo() {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(tab(HomeAdapter.CODE_HOME, "首页"));
        tabs.add(tab(HomeAdapter.CODE_MESSAGE, "消息"));
        tabs.add(tab(HomeAdapter.CODE_MY, "我的"));
        String json = JSON.toJSONString(tabs);
        boolean changed = !TextUtils.equals(json,
                SharedPreferencesHelper.getString(AppUtil.getApplication(), SharedPreferencesHelper.KEY_ANCHOR_BOTTOM_TABS_INFO));
        SharedPreferencesHelper.setString(AppUtil.getApplication(), SharedPreferencesHelper.KEY_ANCHOR_BOTTOM_TABS_INFO, json);
        mHost.onBottomInfoCallback(tabs, changed);
    }

    @Override
    public void onBottomInfoCallback(List<Tab> bottomNavigationInfo, boolean notify) {
        mHost.onBottomInfoCallback(bottomNavigationInfo, notify);
    }

    @Override
    public void requestPop(RunningUI runningUI) {
        Object base = SpacexServiceSupport.instance().getData(LiveUtil.bizGroupName, "base");
        if (base instanceof JSONObject) {
            String popUrl = ((JSONObject) base).getString("popUrl");
            if (!TextUtils.isEmpty(popUrl)) {
                runningUI.showPoplayer(popUrl, null);
            }
        }
    }

    private static Tab tab(String code, String title) {
        Tab tab = new Tab();
        tab.code = code;
        tab.title = title;
        return tab;
    }
}
