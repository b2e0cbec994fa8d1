package com.alibaba.wireless.flowgateway.util;

import com.alibaba.wireless.BasePreferences;
import com.alibaba.wireless.util.AppUtil;

/**
 * The flow gateway's own preferences, such as where the user left the back-to-source button.
 */
public class FlowPreferences extends BasePreferences {

    private static FlowPreferences sInstance;

    private FlowPreferences() {
        mContext = AppUtil.getApplication();
    }

    public static synchronized FlowPreferences getInstance() {
        if (sInstance == null) {
            sInstance = new FlowPreferences();
        }
        return sInstance;
    }

    @Override
    protected String getPreferenceName() {
        return "flow_gateway_preferences";
    }
}
