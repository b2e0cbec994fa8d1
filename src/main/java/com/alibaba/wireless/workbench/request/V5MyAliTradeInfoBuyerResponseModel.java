/*
 * Holds six buyer order counts. Each count is stored as a string, not a number, and each is null
 * until its setter runs. No totals or derived values are computed, so callers must parse each
 * value and handle null or non-numeric text themselves.
 */
package com.alibaba.wireless.workbench.request;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class V5MyAliTradeInfoBuyerResponseModel implements IMTOPDataObject {

    /**
     * Each count is independent of the others. Nothing here checks that a value is numeric or
     * non-negative.
     */
    private String waitBuyerPayCount;

    private String waitSellerSendGoodCount;

    private String waitBuyerReceiveCount;

    private String waitBuyerRatedCount;

    private String waitSellerAgreeCount;

    /**
     * This getter and setter use the same spelling as the field, so accessor names follow the
     * field exactly.
     */
    private String waitBayerCommentCount;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(36, "com.alibaba.wireless:divine_workbench");
    }

    public String getWaitBuyerPayCount() {
        return waitBuyerPayCount;
    }

    public void setWaitBuyerPayCount(String waitBuyerPayCount) {
        this.waitBuyerPayCount = waitBuyerPayCount;
    }

    public String getWaitSellerSendGoodCount() {
        return waitSellerSendGoodCount;
    }

    public void setWaitSellerSendGoodCount(String waitSellerSendGoodCount) {
        this.waitSellerSendGoodCount = waitSellerSendGoodCount;
    }

    public String getWaitBuyerReceiveCount() {
        return waitBuyerReceiveCount;
    }

    public void setWaitBuyerReceiveCount(String waitBuyerReceiveCount) {
        this.waitBuyerReceiveCount = waitBuyerReceiveCount;
    }

    public String getWaitBuyerRatedCount() {
        return waitBuyerRatedCount;
    }

    public void setWaitBuyerRatedCount(String waitBuyerRatedCount) {
        this.waitBuyerRatedCount = waitBuyerRatedCount;
    }

    public String getWaitSellerAgreeCount() {
        return waitSellerAgreeCount;
    }

    public void setWaitSellerAgreeCount(String waitSellerAgreeCount) {
        this.waitSellerAgreeCount = waitSellerAgreeCount;
    }

    public String getWaitBayerCommentCount() {
        return waitBayerCommentCount;
    }

    public void setWaitBayerCommentCount(String waitBayerCommentCount) {
        this.waitBayerCommentCount = waitBayerCommentCount;
    }

}
