package com.alibaba.wireless.live.business.player.mtop.detail;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the watch-and-buy video feed: the next page of videos.
 */
public class AliVideoViewingGoodResponseData extends BaseOutDo {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public Data getData() {
        return data;
    }

    public static class Data {
        public List<NextVideoFeed> nextVideoFeeds;
    }

    /** One video of the feed: its page type, ids, title and play address. */
    public static class NextVideoFeed {
        public String type;
        public String feedId;
        public String videoId;
        public String offerId;
        public String title;
        public String videoUrl;
    }
}
