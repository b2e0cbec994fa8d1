package com.alibaba.wireless.video.performance.data;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the video query by id.
 */
public class VideoInfoResponse extends BaseOutDo {

    private VideoInfoData data;

    @Override
    public VideoInfoData getData() {
        return data;
    }

    public void setData(VideoInfoData data) {
        this.data = data;
    }
}
