/*
 * Plain data object for one feed entry: video or live URLs, cover, size, product price range,
 * seller and tracking fields. It implements IMTOPDataObject so it can be filled from a response.
 * copy overwrites every field of this instance with the values of another instance.
 */
package com.alibaba.wireless.video.shortvideo.model;

import com.alibaba.wireless.roc.model.datatrack.TrackInfoDo;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VideoDetailInfo implements IMTOPDataObject {
    public String videoId;
    public String feedId;
    public String coverImg;
    public String videoUrl;
    public String type;
    public String id;
    public int height;
    public int width;

    public String ctFrameUrl;
    public String marketingURL;
    public TrackInfoDo trackInfo;
    public boolean scaleAspectFill;
    /**
     * An int, not a boolean; none of the code here reads it.
     */
    public int isLive;
    public String liveUrl;
    public boolean webViewDisplay;
    public String sellerLoginId;
    public String title;
    public String collectionType;
    public String imageUrl;
    /**
     * Read by CollectionAdapter, which shows the range only when maxPrice is greater than
     * minPrice.
     */
    public double minPrice;
    public double maxPrice;
    public String saleAmount;
    public String sellerUserUrl;
    public String spm;
    public String tbLiveId;
    public String sellerId;

    /**
     * Assigns each field one by one. Strings and trackInfo are references, so both objects share
     * the same TrackInfoDo afterwards, and a null argument throws a NullPointerException. A new
     * field has to be added here too, or copy will skip it.
     */
    public void copy(VideoDetailInfo videoInfo){
        videoId = videoInfo.videoId;
        feedId = videoInfo.feedId;
        coverImg = videoInfo.coverImg;
        videoUrl = videoInfo.videoUrl;
        type = videoInfo.type;
        id = videoInfo.id;
        height = videoInfo.height;
        width = videoInfo.width;
        ctFrameUrl = videoInfo.ctFrameUrl;
        marketingURL = videoInfo.marketingURL;
        trackInfo = videoInfo.trackInfo;
        scaleAspectFill = videoInfo.scaleAspectFill;
        isLive = videoInfo.isLive;
        liveUrl = videoInfo.liveUrl;
        webViewDisplay = videoInfo.webViewDisplay;
        sellerLoginId = videoInfo.sellerLoginId;
        title = videoInfo.title;
        collectionType = videoInfo.collectionType;
        imageUrl = videoInfo.imageUrl;
        minPrice = videoInfo.minPrice;
        maxPrice = videoInfo.maxPrice;
        saleAmount = videoInfo.saleAmount;
        sellerUserUrl = videoInfo.sellerUserUrl;
        spm = videoInfo.spm;
        tbLiveId = videoInfo.tbLiveId;
        sellerId = videoInfo.sellerId;
    }
}
