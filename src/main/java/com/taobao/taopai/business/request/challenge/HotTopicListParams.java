/*
 * Parameter object with no fields, so the hot topic request sends an empty JSON object as its
 * data.
 */
package com.taobao.taopai.business.request.challenge;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class HotTopicListParams implements Serializable {
    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public HotTopicListParams() {

    }
}
