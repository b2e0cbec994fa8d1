package com.alibaba.wireless.live.business.player.core;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The arguments of the viewer's live room that is open, read from the intent that opened it: its
 * link ("nav_url", else the intent's data) and the room's ids, each from the extra of that name,
 * else from the link's query. The room screen and its parts share the one instance.
 */
public class LiveArgsProvider {

    public static final LiveArgsProvider instance = new LiveArgsProvider();

    private String mUrlFromIntent;
    private String mFeedId;
    private String mUserId;
    private String mOfferId;
    private String mScene;
    private String mSwitchLiveId;

    public synchronized void initParams(Intent intent) {
        String url = intent.getStringExtra("nav_url");
        if (TextUtils.isEmpty(url)) {
            url = intent.getDataString();
        }
        mUrlFromIntent = url;
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        String feedId = read(intent, uri, "feedId");
        mFeedId = TextUtils.isEmpty(feedId) ? read(intent, uri, "id") : feedId;
        mUserId = read(intent, uri, "userId");
        mOfferId = read(intent, uri, "offerId");
        mScene = read(intent, uri, "scene");
    }

    private static String read(Intent intent, Uri uri, String key) {
        String value = intent.getStringExtra(key);
        if (TextUtils.isEmpty(value) && uri != null && uri.isHierarchical()) {
            value = uri.getQueryParameter(key);
        }
        return value;
    }

    public synchronized String getUrlFromIntent() {
        return mUrlFromIntent;
    }

    public synchronized String getFeedId() {
        return mFeedId;
    }

    public synchronized String getUserId() {
        return mUserId;
    }

    public synchronized String getOfferId() {
        return mOfferId;
    }

    public synchronized String getScene() {
        return mScene;
    }

    /** The room the viewer switched to inside the screen, if any. */
    public synchronized String getSwitchLiveId() {
        return mSwitchLiveId;
    }

    public synchronized void setSwitchLiveId(String switchLiveId) {
        mSwitchLiveId = switchLiveId;
    }
}
