package com.alibaba.wireless.home.v10.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.wireless.home.v10.model.HomeSceneBean;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's data: its scenes (tabs, in tab order; no page of the app fills the list) and,
 * per scene, the cached layout protocol of its first tab, kept in the preferences
 * "home_v10_cache" under the scene's name.
 */
public class V10HomeRepository {

    private static final String CACHE_NAME = "home_v10_cache";

    public static final List<HomeSceneBean> homeSceneBeans = new ArrayList<>();

    private String mFirstTabLayoutProtocal;

    /** Reads the scene's cached layout protocol; null when none is cached. */
    public void getDataFromCache(HomeSceneBean sceneBean) {
        SharedPreferences sp = AppUtil.getApplication().getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
        mFirstTabLayoutProtocal = sceneBean == null ? null : sp.getString(sceneBean.sceneName, null);
    }

    public String getFirstTabLayoutProtocal() {
        return mFirstTabLayoutProtocal;
    }
}
