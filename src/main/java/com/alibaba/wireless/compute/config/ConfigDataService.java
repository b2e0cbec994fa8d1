package com.alibaba.wireless.compute.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.compute.config.dbdata.ConfigItem;
import com.alibaba.wireless.compute.interactive.InteractiveScene;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the config items (what to show on which page), kept as JSON in SharedPreferences so that
 * the times used survive a restart.
 */
public class ConfigDataService {
    private static final String PREF_NAME = "compute_config";
    private static final String KEY_ITEMS = "items";

    private static final ConfigDataService INSTANCE = new ConfigDataService();

    private final List<ConfigItem> mItems = new ArrayList<>();
    private ConfigDataChangeObsever mObsever;

    public static ConfigDataService getInstance() {
        return INSTANCE;
    }

    public void setConfigDataChangeObsever(ConfigDataChangeObsever obsever) {
        mObsever = obsever;
    }

    /**
     * Reads the stored items and tells the observer.
     */
    public void startLoadData() {
        List<ConfigItem> loaded = null;
        String json = getPreferences().getString(KEY_ITEMS, null);
        if (!TextUtils.isEmpty(json)) {
            loaded = JSON.parseArray(json, ConfigItem.class);
        }
        List<ConfigItem> result;
        synchronized (mItems) {
            mItems.clear();
            if (loaded != null) {
                mItems.addAll(loaded);
            }
            result = new ArrayList<>(mItems);
        }
        if (mObsever != null) {
            mObsever.onDataLoaded(result);
        }
    }

    /**
     * The items for the scene's page (its class name) that still have times left.
     */
    public List<ConfigItem> getItem(InteractiveScene scene) {
        List<ConfigItem> result = new ArrayList<>();
        if (scene == null || scene.getScene() == null) {
            return result;
        }
        String page = scene.getScene().getClass().getName();
        synchronized (mItems) {
            for (ConfigItem item : mItems) {
                if (page.equals(item.getPage()) && item.getCostTimes() < item.getTimes()) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * The URL the page was opened with (the "URL" extra of its activity's intent).
     */
    public String getURL(Object scene) {
        Activity activity = null;
        if (scene instanceof Activity) {
            activity = (Activity) scene;
        } else if (scene instanceof Fragment) {
            activity = ((Fragment) scene).getActivity();
        }
        if (activity == null || activity.getIntent() == null) {
            return "";
        }
        String url = activity.getIntent().getStringExtra("URL");
        return url == null ? "" : url;
    }

    /**
     * Stores the times used and start time of the item.
     */
    public void UpdateConfigTime(ConfigItem configItem) {
        String json;
        synchronized (mItems) {
            for (int i = 0; i < mItems.size(); i++) {
                if (mItems.get(i).getId() != null && mItems.get(i).getId().equals(configItem.getId())) {
                    mItems.set(i, configItem);
                }
            }
            json = JSON.toJSONString(mItems);
        }
        getPreferences().edit().putString(KEY_ITEMS, json).apply();
    }

    private SharedPreferences getPreferences() {
        return AppUtil.getApplication().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
