/*
 * Empty payload type for the submit reply with no fields; @Keep marks the class to be retained
 * when the code is shrunk.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.speechidentify;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

@Keep
public class SpeechIdentifyResponseData implements IMTOPDataObject {
    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }
}
