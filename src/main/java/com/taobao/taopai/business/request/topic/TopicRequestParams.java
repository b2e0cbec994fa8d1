/*
 * Serializable parameters for a topic request, holding only the tid given to the constructor.
 */
package com.taobao.taopai.business.request.topic;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class TopicRequestParams implements Serializable {
    public String tid;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public TopicRequestParams(String tid) {
        this.tid = tid;
    }
}
