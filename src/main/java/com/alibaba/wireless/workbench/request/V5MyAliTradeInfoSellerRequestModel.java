/*
 * Holds six seller order counts. It is the model type inside V5MyAliTradeInfoSellerResponseData,
 * so it carries response data. Every count is a string, null until set, and passed through
 * unchanged.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class V5MyAliTradeInfoSellerRequestModel implements IMTOPDataObject {

    /**
     * The counts are not parsed or range-checked here. A value such as "12" stays text until a
     * caller converts it.
     */
    private String waitBuyerPayCount;

    private String waitSellerSendGoodsCount;

    private String waitBuyerReceiveCount;

    private String waitSellerRatedCount;

    private String waitSellerAgreeCount;

    private String waitSellerCommentCount;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    public String getWaitBuyerPayCount() {
        return waitBuyerPayCount;
    }

    /**
     * The parameter name differs from the field, but the value is stored in waitBuyerPayCount and
     * returned by getWaitBuyerPayCount.
     */
    public void setWaitBuyerPayCount(String waitBuyPayCount) {
        this.waitBuyerPayCount = waitBuyPayCount;
    }

    public String getWaitSellerSendGoodsCount() {
        return waitSellerSendGoodsCount;
    }

    public void setWaitSellerSendGoodsCount(String waitSellerSendGoodsCount) {
        this.waitSellerSendGoodsCount = waitSellerSendGoodsCount;
    }

    public String getWaitBuyerReceiveCount() {
        return waitBuyerReceiveCount;
    }

    public void setWaitBuyerReceiveCount(String waitBuyerReceiveCount) {
        this.waitBuyerReceiveCount = waitBuyerReceiveCount;
    }

    public String getWaitSellerRatedCount() {
        return waitSellerRatedCount;
    }

    public void setWaitSellerRatedCount(String waitSellerRatedCount) {
        this.waitSellerRatedCount = waitSellerRatedCount;
    }

    public String getWaitSellerAgreeCount() {
        return waitSellerAgreeCount;
    }

    public void setWaitSellerAgreeCount(String waitSellerAgreeCount) {
        this.waitSellerAgreeCount = waitSellerAgreeCount;
    }

    public String getWaitSellerCommentCount() {
        return waitSellerCommentCount;
    }

    public void setWaitSellerCommentCount(String waitSellerCommentCount) {
        this.waitSellerCommentCount = waitSellerCommentCount;
    }


}
