package com.alibaba.wireless.live.unifiedcontainer.business.tab2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.wireless.live.unifiedcontainer.ISlideVideoInfo;

import java.util.List;

/**
 * One page of the tab2 video feed: its videos (as sent and as items) and whether more follow.
 */
public class Tab2SlideResponseData {

    /** The feed's items as the backend sent them. */
    public JSONArray originListData;
    public List<NextVideoFeed> nextVideoFeeds;
    public Page page;

    public void setNextVideoFeeds(JSONArray feeds) {
        originListData = feeds;
        nextVideoFeeds = feeds != null ? JSON.parseArray(feeds.toJSONString(), NextVideoFeed.class) : null;
    }

    public static class Page {
        /** False on the feed's last page. */
        public Boolean loadMore;
    }

    /** One item of the feed: a video page, or a live room ("live" playerType) that opens the room. */
    public static class NextVideoFeed implements ISlideVideoInfo {
        /** The pager's page type. */
        public String type = Tab2SlideAdapter.TYPE_TAB2_SLIDE;
        public String playerType;
        public String feedId;
        public String videoId;
        public String offerId;
        public String sessionId;
        public String linkUrl;
        public String title;
        public String videoUrl;
    }
}
