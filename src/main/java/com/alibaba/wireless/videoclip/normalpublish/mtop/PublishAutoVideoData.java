/*
 * Result payload for the video generation call: a success flag plus two separate text fields,
 * errorMsg and message.
 */
package com.alibaba.wireless.videoclip.normalpublish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PublishAutoVideoData implements IMTOPDataObject {
    public boolean success;
    public String errorMsg;
    public String message;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
