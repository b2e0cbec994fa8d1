/*
 * The mtop response envelope whose payload, returned by the overridden getData, is a GiftList
 * holding the gift entries.
 */
package com.alibaba.wireless.live.view.gift.data;

import com.alibaba.wireless.live.view.gift.LiveGiftData;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer of the gift list request (mtop.1688.wireless.live.audience.gift.list): the gifts in result.
 */
public class GiftDataResponse extends BaseOutDo {

    private GiftList data;

    public void setData(GiftList data) {
        this.data = data;
    }

    @Override
    public GiftList getData() {
        return data;
    }

    public static class GiftList {
        /**
         * Starts as an empty list, so a GiftList built by its constructor without a result value
         * holds no gifts rather than null.
         */
        public List<LiveGiftData> result = new ArrayList<>();
    }
}
