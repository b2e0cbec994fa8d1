package com.alibaba.wireless.live.view.gift.data;

/**
 * The gift a send request delivered: its name, its animation and the room's feed.
 */
public class GiftSendData {

    public String giftName;
    public String giftResourceUrl;
    public String feedId;
}
