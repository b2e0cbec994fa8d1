/*
 * Holds the decoded sub-account answer; getData narrows BaseOutDo's result to SubAccountInfo, so
 * callers need no cast.
 */
package com.alibaba.wireless.im.init.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Answer to a SubAccountRequest.
 */
public class SubAccountResponse extends BaseOutDo {

    private SubAccountInfo data;

    @Override
    public SubAccountInfo getData() {
        return data;
    }

    public void setData(SubAccountInfo data) {
        this.data = data;
    }
}
