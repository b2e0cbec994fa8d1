package com.alibaba.wireless.live.unifiedcontainer.business.tab2;

import android.net.Uri;

/**
 * The arguments of the tab2 video feed that is open: first read from its link's query (url,
 * spmc, sceneName, sessionId, offerId, feedId, videoId, resourceId, coverImg), then the selected
 * item's ids, from which the next feed page goes on.
 */
public class Tab2SlideArgsProvider {

    private static final Tab2SlideArgsProvider sInstance = new Tab2SlideArgsProvider();

    public String url;
    public String spmc;
    public String sceneName;
    public String sessionId;
    public String offerId;
    public String feedId;
    public String videoId;
    public String resourceId;
    /** The cover shown over the container until its first video plays. */
    public String coverImg;

    public static Tab2SlideArgsProvider getInstance() {
        return sInstance;
    }

    public synchronized void initParams(String url) {
        this.url = url;
        Uri uri = Uri.parse(url);
        boolean query = uri.isHierarchical();
        spmc = query ? uri.getQueryParameter("spmc") : null;
        sceneName = query ? uri.getQueryParameter("sceneName") : null;
        sessionId = query ? uri.getQueryParameter("sessionId") : null;
        offerId = query ? uri.getQueryParameter("offerId") : null;
        feedId = query ? uri.getQueryParameter("feedId") : null;
        videoId = query ? uri.getQueryParameter("videoId") : null;
        resourceId = query ? uri.getQueryParameter("resourceId") : null;
        coverImg = query ? uri.getQueryParameter("coverImg") : null;
    }
}
