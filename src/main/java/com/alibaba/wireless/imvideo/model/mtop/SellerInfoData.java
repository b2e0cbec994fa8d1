/*
 * Payload pairing the logged-in user with a target user, plus a call-permission flag, reason text
 * and a success flag.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.imvideo.model.UserInfo;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SellerInfoData implements IMTOPDataObject {

    public UserInfo curLoginUser;

    public UserInfo targetUser;
    /**
     * Primitive booleans, so canCall and success read false whenever they are left unset.
     */
    public boolean canCall;
    public String canNotCallReason;
    public boolean success;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }
}
