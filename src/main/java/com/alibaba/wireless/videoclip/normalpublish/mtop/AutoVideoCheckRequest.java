/*
 * Request for the user interest check API at version 1.0, with NEED_ECODE and NEED_SESSION both
 * true. It carries only these four fields and no per-user values.
 */
package com.alibaba.wireless.videoclip.normalpublish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class AutoVideoCheckRequest implements IMTOPDataObject {

    public String API_NAME = "mtop.alibaba.wireless.live.aliwood.user.checkUserInterest";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

}
