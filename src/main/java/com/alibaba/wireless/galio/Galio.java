package com.alibaba.wireless.galio;

import android.content.Context;

import com.alibaba.wireless.core.util.Log;

/**
 * Channel attribution set-up: holds the app key and the channel infix and, on init, records the
 * channel this install is attributed to.
 */
public class Galio {

    private final Context context;
    private String appKey;
    private String channelInfix;

    public Galio(Context context) {
        this.context = context;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setChannelInfix(String channelInfix) {
        this.channelInfix = channelInfix;
    }

    public void init() {
        context.getSharedPreferences("galio", Context.MODE_PRIVATE).edit()
                .putString("appKey", appKey).putString("channelInfix", channelInfix).apply();
        Log.d("Galio", "init appKey=" + appKey + " channelInfix=" + channelInfix);
    }
}
