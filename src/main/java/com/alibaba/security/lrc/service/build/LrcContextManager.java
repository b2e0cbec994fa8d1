package com.alibaba.security.lrc.service.build;

import android.content.Context;

/**
 * Holds the application context that the live-risk SDK's checks are set up with.
 */
public class LrcContextManager {

    private static final LrcContextManager sInstance = new LrcContextManager();

    private volatile Context mContext;

    public static LrcContextManager getInstance() {
        return sInstance;
    }

    public boolean init(Context context) {
        if (context == null) {
            return false;
        }
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return true;
    }

    public Context getContext() {
        return mContext;
    }
}
