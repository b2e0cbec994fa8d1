/*
 * Serializable holder whose single public field, videoId, carries the id returned in a video save
 * result.
 */
package com.taobao.taopai.business.request.share;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * @Description video_save 结果；
 */
public class VideoSaveResult implements Serializable {
    public String videoId;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
