package com.alibaba.wireless.wangwang.uikit.model.card;

/**
 * An unpaid order the seller asks the buyer to pay ("payForOrderASAP"); sumPayment in fen as
 * handed in.
 */
public class UrgePayOrderModel {

    public String id;
    public String orderName;
    public String orderStatus;
    public String coverImg;
    public String carriage;
    public String deliveryAddress;
    public String offerTypeCount;
    public String skuInfo;
    public String sumPayment;
}
