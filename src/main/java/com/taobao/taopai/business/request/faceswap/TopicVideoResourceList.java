/*
 * Wraps the returned templates as an array of VideoItem, which stays null unless filled from a
 * reply.
 */
package com.taobao.taopai.business.request.faceswap;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * 换脸模板的响应
 */
public class TopicVideoResourceList implements Serializable {
    public VideoItem[] data;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
