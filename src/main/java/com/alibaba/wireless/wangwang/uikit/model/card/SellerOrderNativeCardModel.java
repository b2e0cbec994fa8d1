package com.alibaba.wireless.wangwang.uikit.model.card;

/**
 * An order a seller sends into the chat as a card ("checkOrder"); sumPayment in fen as handed in.
 */
public class SellerOrderNativeCardModel {

    public String id;
    public String orderName;
    public String orderStatus;
    public String coverImg;
    public String sumPayment;
}
