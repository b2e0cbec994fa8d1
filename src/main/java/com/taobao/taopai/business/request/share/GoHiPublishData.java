/*
 * Serializable result of a publish call: the video id, a numeric-account id string and the share
 * address.
 */
package com.taobao.taopai.business.request.share;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class GoHiPublishData implements Serializable {
    //VID
    public String videoId;
    public String havanaId;
    //视频分享url
    public String shareUrl;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
