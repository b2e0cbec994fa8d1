/*
 * Payload of the hot topic query; result holds the topics and is null if the response carries
 * none.
 */
package com.taobao.taopai.business.request.challenge;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.List;

public class HotTopicListModel implements Serializable {

    public List<TopicInfo> result;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
