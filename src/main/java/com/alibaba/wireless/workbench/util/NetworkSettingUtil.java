package com.alibaba.wireless.workbench.util;

import com.alibaba.wireless.CommonPreferences;
import com.alibaba.wireless.util.AppUtil;

/**
 * The user's multipath choice of the network settings page, kept under the same preference as the
 * seller's network settings page, on by default.
 */
public class NetworkSettingUtil {

    private static final String KEY_MULTI_PATH = "MyAliNetworkSetting_multi_path_enabled_by_user";

    public static boolean isMultiPathEnabledByUser() {
        return CommonPreferences.getInstance(AppUtil.getApplication()).getBoolean(KEY_MULTI_PATH, true);
    }

    public static void setMultiPathEnabledByUser(boolean isEnabled) {
        CommonPreferences.getInstance(AppUtil.getApplication()).setBoolean(KEY_MULTI_PATH, isEnabled);
    }
}
