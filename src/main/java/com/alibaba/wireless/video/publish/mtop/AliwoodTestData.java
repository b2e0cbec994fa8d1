/*
 * Payload returned by the receiveUserPromotion call: a success flag and an error message. Dog
 * watches are registered when the class loads.
 */
package com.alibaba.wireless.video.publish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AliwoodTestData implements IMTOPDataObject {
    public boolean success;
    public String errorMsg;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }
}
