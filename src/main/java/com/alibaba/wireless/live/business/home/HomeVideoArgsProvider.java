/*
 * Holds the query arguments of the open video feed link in one process-wide instance. initParams
 * parses a link and replaces every stored value. The getters hand the values out, all synchronized
 * on the instance, so each read sees values from a finished initParams call.
 */
package com.alibaba.wireless.live.business.home;

import android.net.Uri;

/**
 * The arguments of the watch-and-buy video feed that is open, read from its link's query
 * (source, sceneName, offerId, resourceId).
 */
public class HomeVideoArgsProvider {

    private static final HomeVideoArgsProvider sInstance = new HomeVideoArgsProvider();

    private String mUrl;
    private String mSource;
    private String mSceneName;
    private String mOfferId;
    private String mResourceId;

    public static HomeVideoArgsProvider getInstance() {
        return sInstance;
    }

    public synchronized void initParams(String url) {
        mUrl = url;
        Uri uri = Uri.parse(url);
        // Opaque URIs such as mailto:x have no readable query, and getQueryParameter would throw
        // on them. For those, all four arguments become null; a parameter absent from a normal
        // link is null as well.
        boolean query = uri.isHierarchical();
        mSource = query ? uri.getQueryParameter("source") : null;
        mSceneName = query ? uri.getQueryParameter("sceneName") : null;
        mOfferId = query ? uri.getQueryParameter("offerId") : null;
        mResourceId = query ? uri.getQueryParameter("resourceId") : null;
    }

    public synchronized String getUrl() {
        return mUrl;
    }

    public synchronized String getSource() {
        return mSource;
    }

    public synchronized String getSceneName() {
        return mSceneName;
    }

    public synchronized String getOfferId() {
        return mOfferId;
    }

    public synchronized String getResourceId() {
        return mResourceId;
    }
}
