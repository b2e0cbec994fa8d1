/*
 * Holds the reply to a coupon send: whether it worked and, if not, the message to show.
 */
package com.alibaba.wireless.im.feature.panel.service;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Outcome of sending a coupon into the chat.
 */
public class SendCouponData implements IMTOPDataObject {

    private boolean success;
    /**
     * Read together with success; it is null when the response carries none.
     */
    private String errorMsg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
