/*
 * MTOP data object holding a login id, an icon URL and a company name as public strings.
 */
package com.alibaba.wireless.imvideo.model;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class UserInfo implements IMTOPDataObject {
    public String loginId;
    public String userIconUrl;
    public String companyName;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(414, "com.alibaba.wireless:divine_imvideo");
    }
}
