/*
 * One template entry in TopicVideoResourceList, with title texts, a head picture, topic and
 * material ids, and URLs for its image, video and material.
 */
package com.taobao.taopai.business.request.faceswap;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class VideoItem implements Serializable {
    public String title;
    public String subTitle;
    public String headPic;
    public String topicId;
    public String materialId;
    public String imageUrl;
    public String videoUrl;
    public String materialUrl;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
