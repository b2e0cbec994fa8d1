package com.alibaba.wireless.live.business.mro;

import android.net.Uri;

/**
 * The arguments of the MRO video feed that is open: read from its link's query (videoId,
 * sceneName, offerId); the feed keeps the selected video's ids here as the user pages.
 */
public class MROHomeVideoArgsProvider {

    private static final MROHomeVideoArgsProvider sInstance = new MROHomeVideoArgsProvider();

    private String mVideoId;
    private String mSceneName;
    private String mOfferId;

    public static MROHomeVideoArgsProvider getInstance() {
        return sInstance;
    }

    public synchronized void initParams(String url) {
        Uri uri = Uri.parse(url);
        boolean query = uri.isHierarchical();
        mVideoId = query ? uri.getQueryParameter("videoId") : null;
        mSceneName = query ? uri.getQueryParameter("sceneName") : null;
        mOfferId = query ? uri.getQueryParameter("offerId") : null;
    }

    public synchronized String getVideoId() {
        return mVideoId;
    }

    public synchronized void setVideoId(String videoId) {
        mVideoId = videoId;
    }

    public synchronized String getSceneName() {
        return mSceneName;
    }

    public synchronized String getOfferId() {
        return mOfferId;
    }

    public synchronized void setOfferId(String offerId) {
        mOfferId = offerId;
    }
}
