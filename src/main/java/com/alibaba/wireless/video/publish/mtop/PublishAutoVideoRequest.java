/*
 * Request for the generateVideo MTOP API, which asks for a video built from a template for one
 * offer. publishAutoVideo fills offerId, templateCode, templateStyle, templateProportion and
 * title.
 */
package com.alibaba.wireless.video.publish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PublishAutoVideoRequest implements IMTOPDataObject {
    public String API_NAME = "mtop.alibaba.wireless.live.aliwood.Intelligent.generateVideo";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * A boxed Long, so it stays null unless publishAutoVideo sets it.
     */
    public Long offerId;
    public String templateCode;
    public String templateStyle;
    public String templateProportion;
    public String title;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }
}
