/*
 * Payload from the tbPublish call: a success flag, an error message and a message text. Dog
 * watches are registered when the class loads.
 */
package com.alibaba.wireless.video.publish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PublishVideoResponseData implements IMTOPDataObject {
    public boolean success;
    public String errorMsg;
    public String message;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }
}
