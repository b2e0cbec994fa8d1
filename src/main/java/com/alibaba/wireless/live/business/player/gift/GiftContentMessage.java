package com.alibaba.wireless.live.business.player.gift;

/**
 * A gift sent in the room, as the gift sheet posts it (event 5055) after a successful send: the
 * gift's name and animation, the room's feed, whether the viewer sent it and its play priority.
 */
public class GiftContentMessage {

    private String feedId;
    private String giftName;
    private String giftResourceUrl;
    private int giftPrority = -1;
    private boolean self;

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftResourceUrl(String giftResourceUrl) {
        this.giftResourceUrl = giftResourceUrl;
    }

    public void setGiftPrority(int giftPrority) {
        this.giftPrority = giftPrority;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
