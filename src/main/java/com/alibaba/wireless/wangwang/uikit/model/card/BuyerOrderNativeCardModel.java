package com.alibaba.wireless.wangwang.uikit.model.card;

/**
 * An order a buyer picks to send into the chat ("sendOrder"); sumPayment in fen as handed in.
 */
public class BuyerOrderNativeCardModel {

    public String id;
    public String sumPayment;
}
