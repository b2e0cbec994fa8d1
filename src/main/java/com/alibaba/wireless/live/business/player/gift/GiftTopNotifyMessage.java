package com.alibaba.wireless.live.business.player.gift;

/**
 * A room's gift notice shown over every screen: which company's room got which gift, how many,
 * the gift's picture and the room's link; guideText, when given, is the whole notice text.
 */
public class GiftTopNotifyMessage {
    public String companyName;
    public Integer giftNum;
    public String giftName;
    public String guideText;
    public String giftResourceUrl;
    public String liveUrl;
}
