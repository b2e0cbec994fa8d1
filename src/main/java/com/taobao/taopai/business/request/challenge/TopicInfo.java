/*
 * One topic as returned by the topic queries: id, title, description and a participant or view
 * count.
 */
package com.taobao.taopai.business.request.challenge;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * 话题信息
 */
public class TopicInfo implements Serializable {
    public String id;             // 唯一id
    public String title;          // 标题
    public String description;    // 描述
    /**
     * Boxed Long, so it can be null rather than defaulting to zero.
     */
    public Long   userCount;      // 参与人数/浏览数

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
