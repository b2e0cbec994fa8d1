/*
 * Stores two visit counters through the BasePreferences getters and setters, under the preference
 * name reported by getPreferenceName, and shares them through a lazily created instance.
 */
package com.alibaba.wireless.anchor.util;

import com.alibaba.wireless.BasePreferences;
import com.alibaba.wireless.util.AppUtil;

public class LivePreferences extends BasePreferences {
    private String PREF_NAME_COMMON = "fav_config";
    private static LivePreferences mInstance;

    public LivePreferences() {
        this.mContext = AppUtil.getApplication();
    }

    @Override
    protected String getPreferenceName() {
        return this.PREF_NAME_COMMON;
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized LivePreferences getInstance() {
        if (mInstance == null) {
            mInstance = new LivePreferences();
        }

        return mInstance;
    }

    /**
     * True until setFirstIn has raised enter_time to 3, which covers the first three counted
     * entries.
     */
    public boolean isFirstIn() {
        int count = this.getInt("enter_time", 0);
        return count < 3;
    }

    public void setFirstIn() {
        int count = this.getInt("enter_time", 0);
        this.setInt("enter_time", count + 1);
    }

    /**
     * True only while asst_anchor_enter_time is 0, so a single setAnchorFirstIn call ends it.
     */
    public boolean isAsstAnchorFirstIn() {
        int count = this.getInt("asst_anchor_enter_time", 0);
        return count < 1;
    }

    public void setAnchorFirstIn() {
        int count = this.getInt("asst_anchor_enter_time", 0);
        this.setInt("asst_anchor_enter_time", count + 1);
    }
}
