/*
 * Empty payload type for the query reply, declaring no fields of its own.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.speechresult;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SpeechQueryResponseData implements IMTOPDataObject {
    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
