package com.alibaba.wireless.pay.support.bind.response;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Response of the member lookup that tells the bound Alipay account.
 */
public class FindMemberByUserIdResponse extends BaseOutDo {

    private FindMemberByUserIdResponseData data;

    @Override
    public FindMemberByUserIdResponseData getData() {
        return data;
    }

    public void setData(FindMemberByUserIdResponseData data) {
        this.data = data;
    }
}
