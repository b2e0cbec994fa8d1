package com.alibaba.wireless.wangwang.uikit.model.card;

/**
 * An offer as a web page hands it to the chat ("sendOffers"): id, picture, title, prices and sales.
 */
public class OfferNativeCardModel {

    public String offerId;
    public String imgUrl;
    public String offerTtitle;
    public String price;
    public boolean hasVipPrice;
    public String vipPrice;
    public String saleCount;
}
