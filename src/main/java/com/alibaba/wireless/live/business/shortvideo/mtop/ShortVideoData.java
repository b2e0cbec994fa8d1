package com.alibaba.wireless.live.business.shortvideo.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * One short video of the live short-video page: the stream address it plays.
 */
public class ShortVideoData {

    public String playUrl;

    /**
     * Answer of the short-video detail request (ShortVideoViewModel.loadData).
     */
    public static class Response extends BaseOutDo {

        private ShortVideoData data;

        public void setData(ShortVideoData data) {
            this.data = data;
        }

        @Override
        public ShortVideoData getData() {
            return data;
        }
    }
}
