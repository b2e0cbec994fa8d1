/*
 * Publish result with one extra level of nesting: the outcome sits in model. Callers read success,
 * message, videoUrl and tbVideoId from data.model, which is null until set.
 */
package com.alibaba.wireless.videoclip.normalpublish.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PublishVideoResponseData implements IMTOPDataObject {

    public PublishResponseBean model;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public static class PublishResponseBean {
        public boolean success;
        public String message;
        public String videoUrl;
        public String tbVideoId;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }
    }
}
