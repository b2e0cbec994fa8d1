/*
 * Request for the user promotion receiving API at version 1.0. It carries no business parameters,
 * only the API name, the version and two flags set to true.
 */
package com.alibaba.wireless.videoclip.normalpublish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AliwoodTestRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.alibaba.wireless.live.aliwood.user.receiveUserPromotion";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
