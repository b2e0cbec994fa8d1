package com.alibaba.wireless.seller.keepalive;

import android.content.Context;
import android.content.SharedPreferences;

import com.taobao.orange.OrangeConfig;

/**
 * Which keep-alive service the app starts: the notification one (new) or the resident one (old).
 * The choice comes from remote config and is kept, so a start without config uses the last value.
 */
public class KeepLiveManager {

    static final String ORANGE_GROUP = "seller_keep_alive";
    static final String KEY_NEW_KEEP_LIVE = "newKeepLive";
    private static final String SP_NAME = "seller_keep_alive";

    private static final KeepLiveManager sInstance = new KeepLiveManager();

    private Context mContext;
    private boolean mNewKeepLive;

    public static KeepLiveManager getInstance() {
        return sInstance;
    }

    /**
     * Reads the value kept by the last fetch.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mNewKeepLive = prefs().getBoolean(KEY_NEW_KEEP_LIVE, false);
    }

    /**
     * Takes the switch from remote config ("true" turns the new service on) and keeps it.
     */
    public void fetchConfig() {
        String value = OrangeConfig.getInstance().getConfig(ORANGE_GROUP, KEY_NEW_KEEP_LIVE, String.valueOf(mNewKeepLive));
        mNewKeepLive = "true".equalsIgnoreCase(value);
        if (mContext != null) {
            prefs().edit().putBoolean(KEY_NEW_KEEP_LIVE, mNewKeepLive).apply();
        }
    }

    public boolean isNewKeepLive() {
        return mNewKeepLive;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
