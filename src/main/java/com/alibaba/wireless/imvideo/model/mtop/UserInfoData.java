/*
 * Payload describing a user: summary text, an icon URL, a list of UserDetail entries and the
 * current login user. It also carries a primitive success flag that defaults to false.
 */
package com.alibaba.wireless.imvideo.model.mtop;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.imvideo.model.UserDetail;
import com.alibaba.wireless.imvideo.model.UserInfo;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class UserInfoData implements IMTOPDataObject {

    public boolean success;
    public String userSummary;
    public String userIconUrl;
    /**
     * Can be null when unset, so check it before iterating.
     */
    public List<UserDetail> detail;

    public UserInfo curLoginUser;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }
}
