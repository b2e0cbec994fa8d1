/*
 * Response envelope for the account-info API: getData narrows BaseOutDo's payload to
 * AccountInfoResponseData, which setData fills.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.account;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * "data":{
 "isShop":false,
 "accountId":"123456",
 "isDaren":false
 }
 */
public class AccountInfoResponse extends BaseOutDo {

    private AccountInfoResponseData data;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    public AccountInfoResponseData getData() {
        return data;
    }

    public void setData(AccountInfoResponseData data) {
        this.data = data;
    }
}
