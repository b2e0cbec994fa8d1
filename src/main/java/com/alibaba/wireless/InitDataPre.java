/*
 * A lazily created singleton over the file "init_data". getInstance is synchronized, so two
 * threads racing on the first call still build one instance.
 */
package com.alibaba.wireless;

import com.alibaba.wireless.util.AppUtil;

/**
 * Start-up values of the app (environment, switches), kept across launches.
 */
public class InitDataPre extends BasePreferences {

    private static InitDataPre sInstance;

    private InitDataPre() {
        // mContext is captured once here, so the first getInstance must run after the application
        // is available.
        mContext = AppUtil.getApplication();
    }

    public static synchronized InitDataPre getInstance() {
        if (sInstance == null) {
            sInstance = new InitDataPre();
        }
        return sInstance;
    }

    @Override
    protected String getPreferenceName() {
        return "init_data";
    }
}
