package com.alibaba.wireless.home.homepage.store;

import android.content.Context;

import com.alibaba.wireless.util.AppUtil;

/**
 * The home page's backed-up component data (JSON text by component id), kept in the preferences
 * "home_component_backup".
 */
public class HomeStore {

    private static final String BACKUP_NAME = "home_component_backup";
    private static final HomeStore sInstance = new HomeStore();

    public static HomeStore getInstance() {
        return sInstance;
    }

    /** The component's backed-up data; null when none is kept. */
    public String getBackupComponentData(String componentId) {
        if (componentId == null) {
            return null;
        }
        return AppUtil.getApplication().getSharedPreferences(BACKUP_NAME, Context.MODE_PRIVATE).getString(componentId, null);
    }
}
