/*
 * Payload of the account-info response: the account id plus the isShop and isDaren flags.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.account;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AccountInfoResponseData implements IMTOPDataObject {
    public boolean isShop;
    public String accountId;
    public boolean isDaren;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
