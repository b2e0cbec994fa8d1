/*
 * Stores the module's flags in one named preference file behind static accessors. All accessors go
 * through a single lazily built instance bound to the application context. The guide flag is a
 * plain boolean that defaults to false. The two A/B flags are read through getNullableBoolean, so
 * a stored false can be told apart from a key that was never written.
 */
package com.alibaba.wireless.im.storage;

import android.content.Context;

import com.alibaba.wireless.BasePreferences;
import com.alibaba.wireless.util.AppUtil;

/**
 * Flags of the IM module (guides shown, A/B switches) in the preference file "im_data_config".
 * The A/B values are Boolean: null while never set.
 */
public class IMDataPreferences extends BasePreferences {

    private static final String PREF_NAME = "im_data_config";
    private static final String KEY_PANEL_GUIDE = "panel_guide";
    private static final String KEY_AB_TYPE = "ab_type";
    private static final String KEY_KEEP_LIVE_AB_TYPE = "keep_live_ab_type";

    private static IMDataPreferences mInstance;

    /**
     * Public, so other instances can be built; they all read the same file because the name comes
     * from getPreferenceName.
     */
    public IMDataPreferences(Context context) {
        this.mContext = context;
    }

    /**
     * synchronized so that two threads calling first still share one instance.
     */
    public static synchronized IMDataPreferences getInstance() {
        if (mInstance == null) {
            mInstance = new IMDataPreferences(AppUtil.getApplication());
        }
        return mInstance;
    }

    @Override
    protected String getPreferenceName() {
        return PREF_NAME;
    }

    public static boolean getPanelGuide() {
        return getInstance().getBoolean(KEY_PANEL_GUIDE, false);
    }

    public static void setPanelGuide(boolean shown) {
        getInstance().setBoolean(KEY_PANEL_GUIDE, shown);
    }

    public static Boolean getABType() {
        return getNullableBoolean(KEY_AB_TYPE);
    }

    public static void setABType(boolean on) {
        getInstance().setBoolean(KEY_AB_TYPE, on);
    }

    public static Boolean getKeepLiveABType() {
        return getNullableBoolean(KEY_KEEP_LIVE_AB_TYPE);
    }

    public static void setKeepLiveABType(boolean on) {
        getInstance().setBoolean(KEY_KEEP_LIVE_AB_TYPE, on);
    }

    private static Boolean getNullableBoolean(String key) {
        IMDataPreferences preferences = getInstance();
        // contains is checked first because getBoolean alone cannot tell a stored false from the
        // default false. Example: never written returns null; after setABType(false) it returns
        // Boolean.FALSE.
        if (!preferences.getPreferences().contains(key)) {
            return null;
        }
        return preferences.getBoolean(key, false);
    }
}
