/*
 * Request asking the server to generate a video for one offer from a chosen template. The caller
 * sets offerId, the template code, its proportion and style, and a title. Any field left unset
 * stays null.
 */
package com.alibaba.wireless.videoclip.normalpublish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PublishAutoVideoRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.alibaba.wireless.live.aliwood.Intelligent.generateVideo";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    //商品id
    public Long offerId;
    //视频模板比例
    public String templateProportion;
    //商品配带视频模板代码
    public String templateCode;
    //视频样式
    public String templateStyle;
    public String title;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

}
