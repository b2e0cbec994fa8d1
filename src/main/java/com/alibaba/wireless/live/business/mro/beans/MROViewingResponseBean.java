package com.alibaba.wireless.live.business.mro.beans;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the MRO video feed: the next page of videos (data.list).
 */
public class MROViewingResponseBean extends BaseOutDo {

    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public Data getData() {
        return data;
    }

    /** The videos of this page (null without data). */
    public List<MROVideoFeed> getList() {
        return data != null ? data.list : null;
    }

    public static class Data {
        public List<MROVideoFeed> list;
    }

    /** One video of the feed: its content and offer ids, title and play address. */
    public static class MROVideoFeed {
        public String contentId;
        public String offerId;
        public String title;
        public String videoUrl;
    }
}
