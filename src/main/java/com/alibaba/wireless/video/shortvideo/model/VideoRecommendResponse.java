package com.alibaba.wireless.video.shortvideo.model;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the short-video list request: one page of feed items.
 */
public class VideoRecommendResponse extends BaseOutDo {

    private VideoRecommendResponseData data;

    @Override
    public VideoRecommendResponseData getData() {
        return data;
    }

    public void setData(VideoRecommendResponseData data) {
        this.data = data;
    }
}
